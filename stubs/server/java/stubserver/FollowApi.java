// Replacement of the app's backend: follow and unfollow, follower and following lists (server-api.md §2.2).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Follow: table follow {member_id follower, friend_id followee}; a new follow adds a push row (type 31) for the followee.
final class FollowApi {
    private static final int SIZE = 20;

    static void register(Router r, Db db) {
        r.post("/friend/index1.json", q -> list(db, q, "friend_id", "member_id", "Member"));
        r.post("/friend/index2.json", q -> list(db, q, "member_id", "friend_id", "FriendMember"));
        r.post("/friend/update.json", q -> {
            String me = q.s("my_id"), friend = q.s("friend_id"), owner = q.s("member_id", friend);
            Map<String, Object> f = MemberApi.live(db.get("member", friend)), self = MemberApi.live(db.get("member", me));
            if (f != null && self != null && !me.equals(friend)) {
                if (db.removeWhere("follow", "member_id", me, "friend_id", friend) == 0) {
                    db.insert("follow", J.map("member_id", me, "friend_id", friend));
                    String img = String.valueOf(self.getOrDefault("image_uri", ""));
                    db.insert("push", J.map("member_id", friend, "push_type", "31", "s_member_id", me, "title", "New follower",
                            "message", self.get("nickname") + " started following you.", "push_image_url", img.isEmpty() ? "" : db.url() + img,
                            "move_info", J.map("member_id", me), "read_yn", "N"));
                }
            }
            return J.map("isFollowing", follows(db, me, friend) ? "Y" : "N", "followerCount", db.where("follow", "friend_id", owner).size(),
                    "followingCount", db.where("follow", "member_id", owner).size());
        });
    }

    static boolean follows(Db db, String from, String to) {
        return db.first("follow", "member_id", from, "friend_id", to) != null;
    }

    private static Map<String, Object> list(Db db, Req q, String ownerKey, String otherKey, String wrap) {
        String owner = q.s("member_id"), viewer = q.s("my_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> links = db.where("follow", ownerKey, owner);
        for (int i = links.size() - 1; i >= 0; i--) {
            Map<String, Object> m = MemberApi.live(db.get("member", links.get(i).get(otherKey)));
            if (m == null) continue;
            Map<String, Object> item = J.copy(m, "id", "unique_name", "nickname", "intro", "image_uri");
            item.put("isFollowing", follows(db, viewer, String.valueOf(m.get("id"))) ? "Y" : "N");
            rows.add(J.map(wrap, item));
        }
        int page = Math.max(1, q.i("page", 1));
        return J.map("page", page, "totalPage", J.pages(rows.size(), SIZE), "list", J.page(rows, page, SIZE));
    }
}

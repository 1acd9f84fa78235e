// Replacement of the app's backend: member accounts, login, SMS codes and profiles (server-api.md §2.1).
package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

// Member: login, join, SMS codes (table auth_code, read by tests), find id/password, profile, push token.
final class MemberApi {
    private static final SecureRandom RND = new SecureRandom();

    static void register(Router r, Db db) {
        r.post("/api/login/v2/memberLoginProc.json", q -> {
            String type = q.s("join_type", "G");
            Map<String, Object> m = "G".equals(type)
                    ? live(db.first("member", "join_type", "G", "user_id", q.s("user_id"), "user_pwd", q.s("user_pwd")))
                    : q.s("sns_key").isEmpty() ? null : live(db.first("member", "join_type", type, "sns_key", q.s("sns_key")));
            if (m == null || q.s("user_pwd").isEmpty() && "G".equals(type)) return J.fail("The ID or password is not correct.");
            return J.ok("member", login(m));
        });
        r.post("/join/isMember.json", q -> !q.s("sns_key").isEmpty() && live(db.first("member", "join_type", q.s("join_type"), "sns_key", q.s("sns_key"))) != null
                ? J.ok() : J.fail("Not a member."));
        r.post("/api/login/v2/phoneLoginAuthNumber.json", q -> {
            String phone = phone(q.s("phone"));
            if (byPhone(db, phone) == null) return J.fail("No member uses this phone number.");
            return send(db, phone, "login", "");
        });
        r.post("/api/login/v2/phoneLoginProc.json", q -> {
            String phone = phone(q.s("phone"));
            Map<String, Object> m = byPhone(db, phone);
            if (!check(db, phone, q.s("auth_number"), q.s("token"), "login") || m == null) return J.fail("The authentication number is not correct.");
            db.removeWhere("auth_code", "phone", phone, "purpose", "login");
            return J.ok("member", login(m));
        });
        r.post("/api/join/v2/checkEmailOverlap.json", q -> {
            String id = q.s("user_id").trim();
            if (!id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return J.fail("Enter a valid e-mail address.");
            return live(db.first("member", "user_id", id)) != null ? J.fail("This e-mail is already in use.") : J.ok("message", "This e-mail is available.");
        });
        r.post("/api/join/v2/sendAuthNumber.json", q -> {
            String phone = phone(q.s("phone"));
            if (byPhone(db, phone) != null) return J.fail("This phone number is already registered.");
            return send(db, phone, "join", "");
        });
        r.post("/api/join/v2/checkAuthNumber.json", q -> verify(db, q, "join", ""));
        r.get("/api/join/v2/getJoinToken.json", q -> J.ok("token", issue(db, "join", "")));
        r.post("/api/join/v2/joinProcP3.json", q -> join(db, q));
        r.post("/api/join/v2/checkUqNameOverlap.json", q -> uqName(db, q.s("unique_name"), ""));
        r.post("/api/member/v2/sendForgotIdAuthNumber.json", q -> send(db, phone(q.s("phone")), "find_id", ""));
        r.post("/api/member/v2/checkForgotIdAuthNumber.json", q -> verify(db, q, "find_id", ""));
        r.post("/api/member/v2/forgotId.json", q -> {
            String phone = phone(q.s("phone"));
            if (db.first("auth_code", "phone", phone, "purpose", "find_id", "token", q.s("token"), "verified", "Y") == null)
                return J.fail("Authentication is required.");
            Map<String, Object> m = byPhone(db, phone);
            if (m == null) return J.fail("No member uses this phone number.");
            return J.ok("user_id", m.get("user_id"));
        });
        r.post("/api/member/v2/sendForgotPwdAuthNumber.json", q -> {
            String phone = phone(q.s("phone"));
            Map<String, Object> m = byPhone(db, phone);
            if (m == null) return J.fail("No member uses this phone number.");
            if (!"G".equals(m.get("join_type"))) return J.fail("This account signs in with SNS and has no password.");
            return send(db, phone, "find_pwd", String.valueOf(m.get("id")));
        });
        r.post("/api/member/v2/checkForgotPwdAuthNumber.json", q -> {
            String phone = phone(q.s("phone"));
            Map<String, Object> m = byPhone(db, phone);
            if (m == null || !check(db, phone, q.s("authNumber"), q.s("token"), "find_pwd")) return J.fail("The authentication number is not correct.");
            db.removeWhere("auth_code", "phone", phone, "purpose", "find_pwd");
            String id = String.valueOf(m.get("id"));
            return J.ok("member_id", id, "token", issue(db, "pwd", id));
        });
        r.post("/api/member/v2/forgotPwd.json", q -> {
            Map<String, Object> m = live(db.get("member", q.s("member_id")));
            if (m == null || !use(db, q.s("token"), "pwd", q.s("member_id"))) return J.fail("The request has expired. Please try again.");
            if (!pwdOk(q.s("user_pwd"))) return J.fail("Use 8 to 20 letters and digits.");
            m.put("user_pwd", q.s("user_pwd"));
            return J.ok("message", "Your password has been changed.");
        });
        r.get("/api/member/v2/getMemberInfo.json", q -> {
            Map<String, Object> m = live(db.get("member", q.s("member_id")));
            return m == null ? J.fail("No such member.") : J.ok("member", info(m));
        });
        r.get("/api/member/v2/getMemberProfile.json", q -> {
            String viewer = q.s("member_id"), target = q.s("target_member_id", viewer);
            Map<String, Object> m = live(db.get("member", target));
            if (m == null) return J.fail("No such member.");
            int spaces = SpaceApi.profileCount(db, target, SpaceApi.viewer(viewer));
            return J.ok("member", J.copy(m, "id", "image_uri", "unique_name", "nickname", "intro"),
                    "following", db.where("follow", "member_id", target).size(), "follower", db.where("follow", "friend_id", target).size(),
                    "isFollow", FollowApi.follows(db, viewer, target) ? "Y" : "N", "spaceCount", spaces, "point", BenefitApi.balance(db, target),
                    "isFollowBack", FollowApi.follows(db, target, viewer) ? "Y" : "N");
        });
        r.post("/api/member/v2/checkUqNameOverlap.json", q -> uqName(db, q.s("unique_name"), q.s("member_id")));
        r.post("/api/member/v2/editMemberProfile.json", q -> {
            Map<String, Object> m = live(db.get("member", q.s("member_id")));
            if (m == null) return J.fail("No such member.");
            String un = q.s("unique_name", String.valueOf(m.get("unique_name"))).trim();
            if (!un.equals(m.get("unique_name"))) {
                Map<String, Object> c = uqName(db, un, q.s("member_id"));
                if (!"ok".equals(c.get("result"))) return c;
            }
            if (q.s("name").trim().isEmpty()) return J.fail("Enter a nickname.");
            m.put("unique_name", un);
            m.put("name", q.s("name").trim());
            m.put("nickname", q.s("name").trim());
            m.put("intro", q.s("intro"));
            Upload u = q.files.get("upfiles");
            if (u != null && u.data.length > 0) m.put("image_uri", db.store(u).substring(db.url().length()));
            m.put("updated", Db.now());
            return J.ok("message", "Your profile has been saved.");
        });
        r.post("/api/member/v2/checkMemberPwd.json", q -> {
            Map<String, Object> m = live(db.get("member", q.s("member_id")));
            return m != null && !q.s("user_pwd").isEmpty() && q.s("user_pwd").equals(m.get("user_pwd")) ? J.ok() : J.fail("The password is not correct.");
        });
        r.get("/api/member/v2/getMemberEditToken.json", q -> live(db.get("member", q.s("member_id"))) == null
                ? J.fail("No such member.") : J.ok("token", issue(db, "edit", q.s("member_id"))));
        r.put("/api/member/v2/memberEditProc.json", q -> edit(db, q));
        r.post("/api/member/v2/sendMemberPhoneAuthNumber.json", q -> {
            String phone = phone(q.s("phone"));
            Map<String, Object> o = byPhone(db, phone);
            if (live(db.get("member", q.s("member_id"))) == null) return J.fail("No such member.");
            if (o != null && !String.valueOf(o.get("id")).equals(q.s("member_id"))) return J.fail("This phone number is already registered.");
            return send(db, phone, "phone", q.s("member_id"));
        });
        r.post("/api/member/v2/checkMemberPhoneAuthNumber.json", q -> verify(db, q, "phone", q.s("member_id")));
        r.post("/member/secession.json", q -> {
            Map<String, Object> m = live(db.get("member", q.s("member_id")));
            if (m == null) return J.fail("No such member.");
            m.put("del_yn", "Y");
            m.put("token", "");
            db.removeWhere("follow", "member_id", q.s("member_id"));
            db.removeWhere("follow", "friend_id", q.s("member_id"));
            return J.ok("message", "You have left the service.");
        });
        r.put("/api/member/v2/registToken.json", q -> {
            Map<String, Object> m = live(db.get("member", q.s("member_id")));
            if (m == null) return J.fail("No such member.");
            m.put("token", q.s("token").trim());
            m.put("device", q.s("device", "A"));
            return J.ok();
        });
    }

    static Map<String, Object> live(Map<String, Object> m) {
        return m == null || "Y".equals(m.get("del_yn")) ? null : m;
    }

    private static Map<String, Object> login(Map<String, Object> m) {
        m.put("last_login", Db.now());
        return J.copy(m, "id", "name", "phone", "image_uri", "join_type");
    }

    private static Map<String, Object> info(Map<String, Object> m) {
        return J.copy(m, "id", "user_id", "user_pwd", "join_type", "name", "nickname", "unique_name", "phone", "email", "image_uri", "intro",
                "birth_y", "birth_m", "birth_d", "gender", "zipcode", "address1", "address2", "mailing_yn", "sms_yn");
    }

    private static String phone(String p) {
        return p.replaceAll("[^0-9]", "");
    }

    private static Map<String, Object> byPhone(Db db, String phone) {
        for (Map<String, Object> m : db.where("member", "phone", phone)) if (live(m) != null) return m;
        return null;
    }

    private static boolean pwdOk(String p) {
        return p.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9!@#$%^&*]{8,20}");
    }

    private static Map<String, Object> send(Db db, String phone, String purpose, String memberId) {
        if (!phone.matches("01[0-9]{8,9}")) return J.fail("Enter a valid phone number.");
        db.removeWhere("auth_code", "phone", phone, "purpose", purpose);
        String code = String.format("%06d", RND.nextInt(1_000_000)), token = UUID.randomUUID().toString().replace("-", "");
        db.insert("auth_code", J.map("phone", phone, "code", code, "token", token, "purpose", purpose, "member_id", memberId, "verified", "N"));
        return J.ok("message", "The authentication number has been sent.", "token", token);
    }

    private static boolean check(Db db, String phone, String code, String token, String purpose) {
        return !code.isEmpty() && db.first("auth_code", "phone", phone, "purpose", purpose, "token", token, "code", code.trim()) != null;
    }

    private static Map<String, Object> verify(Db db, Req q, String purpose, String memberId) {
        String phone = phone(q.s("phone"));
        Map<String, Object> a = db.first("auth_code", "phone", phone, "purpose", purpose, "token", q.s("token"), "member_id", memberId);
        if (a == null || !q.s("authNumber").trim().equals(a.get("code"))) return J.fail("The authentication number is not correct.");
        a.put("verified", "Y");
        return J.ok("message", "Your phone number has been verified.");
    }

    private static String issue(Db db, String purpose, String memberId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        db.insert("auth_token", J.map("token", t, "purpose", purpose, "member_id", memberId, "used", "N"));
        return t;
    }

    private static boolean use(Db db, String token, String purpose, String memberId) {
        Map<String, Object> t = token.isEmpty() ? null : db.first("auth_token", "token", token, "purpose", purpose, "member_id", memberId, "used", "N");
        if (t == null) return false;
        t.put("used", "Y");
        return true;
    }

    private static Map<String, Object> uqName(Db db, String name, String memberId) {
        if (!name.matches("[A-Za-z0-9]{2,30}")) return J.fail("Use 2 to 30 letters and digits.");
        for (Map<String, Object> m : db.t("member"))
            if (live(m) != null && name.equalsIgnoreCase(String.valueOf(m.get("unique_name"))) && !String.valueOf(m.get("id")).equals(memberId))
                return J.fail("This account name is already in use.");
        return J.ok("message", "This account name is available.");
    }

    private static Object join(Db db, Req q) {
        String type = q.s("join_type", "G"), phone = phone(q.s("phone")), userId = q.s("user_id").trim();
        if (!use(db, q.s("join_token"), "join", "")) return J.fail("The join request has expired. Please try again.");
        if (db.first("auth_code", "phone", phone, "purpose", "join", "verified", "Y") == null) return J.fail("Verify your phone number first.");
        if (byPhone(db, phone) != null) return J.fail("This phone number is already registered.");
        if ("G".equals(type)) {
            if (!userId.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return J.fail("Enter a valid e-mail address.");
            if (live(db.first("member", "user_id", userId)) != null) return J.fail("This e-mail is already in use.");
            if (!pwdOk(q.s("user_pwd"))) return J.fail("Use 8 to 20 letters and digits.");
        } else if (q.s("sns_key").isEmpty() || live(db.first("member", "join_type", type, "sns_key", q.s("sns_key"))) != null)
            return J.fail("This account is already registered.");
        String un = q.s("unique_name").trim();
        if (!un.isEmpty() && !"ok".equals(uqName(db, un, "").get("result"))) return J.fail("This account name is already in use.");
        Map<String, Object> m = db.insert("member", J.map("user_id", "G".equals(type) ? userId : "", "user_pwd", "G".equals(type) ? q.s("user_pwd") : "",
                "join_type", type, "sns_key", q.s("sns_key"), "phone", phone, "email", "G".equals(type) ? userId : "", "image_uri", "", "intro", "",
                "birth_y", q.s("birth_y"), "birth_m", q.s("birth_m"), "birth_d", q.s("birth_d"), "gender", q.s("gender", "N"),
                "zipcode", "", "address1", "", "address2", "", "mailing_yn", "N", "sms_yn", "N", "token", "", "device", "A",
                "pay_subscription_yn", "N", "del_yn", "N"));
        String id = String.valueOf(m.get("id"));
        String nick = q.s("name").trim().isEmpty() ? ("G".equals(type) ? userId.substring(0, userId.indexOf('@')) : "member" + id) : q.s("name").trim();
        m.put("name", nick);
        m.put("nickname", nick);
        m.put("unique_name", un.isEmpty() ? "user" + id : un);
        db.removeWhere("auth_code", "phone", phone, "purpose", "join");
        return J.ok("message", "Welcome! Your account has been created.", "member", J.copy(m, "id", "birth_d", "birth_m", "birth_y", "email", "gender", "join_type",
                "name", "nickname", "phone", "unique_name", "user_id", "user_pwd"));
    }

    private static Object edit(Db db, Req q) {
        String id = q.s("member_id");
        Map<String, Object> m = live(db.get("member", id));
        if (m == null || !use(db, q.s("edit_token"), "edit", id)) return J.fail("The request has expired. Please try again.");
        if ("Y".equals(q.s("is_edit_pwd")) && !pwdOk(q.s("user_pwd"))) return J.fail("Use 8 to 20 letters and digits.");
        String phone = phone(q.s("phone"));
        if ("Y".equals(q.s("is_edit_phone")) && db.first("auth_code", "phone", phone, "purpose", "phone", "member_id", id, "verified", "Y") == null)
            return J.fail("Verify your new phone number first.");
        if ("Y".equals(q.s("is_edit_uq_name"))) {
            Map<String, Object> c = uqName(db, q.s("unique_name").trim(), id);
            if (!"ok".equals(c.get("result"))) return c;
            m.put("unique_name", q.s("unique_name").trim());
        }
        if ("Y".equals(q.s("is_edit_pwd"))) m.put("user_pwd", q.s("user_pwd"));
        if ("Y".equals(q.s("is_edit_phone"))) {
            m.put("phone", phone);
            db.removeWhere("auth_code", "phone", phone, "purpose", "phone");
        }
        for (String k : new String[]{"zipcode", "address1", "address2", "gender", "mailing_yn", "sms_yn"}) if (q.has(k)) m.put(k, q.s(k));
        if (!q.s("name").trim().isEmpty()) {
            m.put("name", q.s("name").trim());
            m.put("nickname", q.s("name").trim());
        }
        m.put("updated", Db.now());
        return J.ok("message", "Your information has been saved.");
    }
}

/*
 * Turns incoming FCM data messages into system notifications. onMessageReceived drops a message
 * unless auto-login is stored as on and the data payload has entries, then sendNotification reads
 * the payload fields and picks a target activity. Order pushes go to order detail and also send a
 * broadcast; others are routed by push_type, with extras taken from the move_info JSON. It wraps
 * the target in a PendingIntent, creates a channel on Android 8.0 and later, sets sound and
 * vibration from the ringer mode, and posts under one fixed id, at once or after Glide loads an
 * image. Token refresh handling comes from the parent class.
 */
package kr.co.talteren.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.active.SpaceRenderingListActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyOrderDetailActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;

public class MyFirebaseMessagingService extends MyInstanceIDListenerService {
    private static final String TAG = "MyFirebaseMessagingService";
    private final Bitmap iconBitmap = null;

    /**
     * Every notification is posted with this same id, so a new push replaces the one already shown
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    public MyFirebaseMessagingService() {
    }

    //FCM 메시지를 수신했을때 동작하는 함수
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        TalterenLog.e("#### FCM #### onMessageReceived");
        String saveRegId = PrefUtils.getStringPreference(getApplicationContext(), "regid");
        TalterenLog.e("#### FCM #### saveRegId : " + saveRegId);

        // Messages are ignored unless the stored autoLogin flag is true.
        if (!PrefUtils.getBooleanPreference(getApplicationContext(), "autoLogin")) {
            return;
        }

        TalterenLog.e("onMessageReceived From : " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        TalterenLog.e("getData : " + data.toString());

        // Only the data payload drives notifications; a message whose data map is empty shows
        // nothing here.
        if (data.isEmpty()) {
            return;
        }

        String pushColumn = "badge";
        String badge = data.get(pushColumn);

        sendNotification(this, data);
    }

    private void sendNotification(Context context, Map<String, String> data) {
        TalterenLog.e("sendNotification");

        String pushType = data.get("push_type");
        String title = data.get("title");
        String message = data.get("message");
        String imgUrl = data.get("push_image_url");
        String moveInfo = data.get("move_info");

        TalterenLog.e("#### New Push Data Start ####");
        TalterenLog.e("push_type : " + pushType);
        TalterenLog.e("title : " + title);
        TalterenLog.e("message : " + message);
        TalterenLog.e("push_image_url : " + imgUrl);
        TalterenLog.e("move_info : " + moveInfo);
        TalterenLog.e("#### New Push Data End ####");


        TalterenLog.e("data : " + data);
        String from = data.get("from");
        String badge = data.get("badge");
        String orderFoodId = data.get("order_food_id"); // 주문번호
        String postId = data.get("post_id"); // 포스팅아이디
        String memberId = data.get("member_id"); // 친구,유저 아이디
        String alarmId = data.get("alarm_id"); // 알림아이디
        // equalsIgnoreCase on the constant tolerates a missing key: "y" or "Y" gives true, and
        // null or any other value gives false.
        boolean isAdmin = "Y".equalsIgnoreCase(data.get("is_admin")); // 관리자 권한여부
        boolean isAlarm = "Y".equalsIgnoreCase(data.get("is_alarm")); // 알림여부
        boolean isOrder = "Y".equalsIgnoreCase(data.get("is_order")); // 주문여부
        String isSpaceLike = data.get("is_space_like");

        String spaceId = data.get("space_id");

        TalterenLog.e("#### Push Data Start ####");
        TalterenLog.e("from : " + from);
        TalterenLog.e("badge : " + badge);
        TalterenLog.e("order_food_id : " + orderFoodId);
        TalterenLog.e("post_id : " + postId);
        TalterenLog.e("member_id : " + memberId);
        TalterenLog.e("alarm_id : " + alarmId);
        TalterenLog.e("is_admin : " + isAdmin);
        TalterenLog.e("is_alarm : " + isAlarm);
        TalterenLog.e("is_order : " + isOrder);
        TalterenLog.e("is_space_like : " + isSpaceLike);
        TalterenLog.e("space_id : " + spaceId);
        TalterenLog.e("#### Push Data End ####");


        // Each toggle reads as true when it has never been stored.
        boolean pushYn = PrefUtils.getBooleanPreference(this, "push_yn", true);
        boolean vibrateYn = PrefUtils.getBooleanPreference(this, "vibrate_yn", true);
        boolean notiYn = PrefUtils.getBooleanPreference(this, "noti_yn", true);
        boolean likeYn = PrefUtils.getBooleanPreference(this, "like_yn", true);
        boolean commentYn = PrefUtils.getBooleanPreference(this, "comment_yn", true);
        boolean friendYn = PrefUtils.getBooleanPreference(this, "friend_req_yn", true);
        boolean tagYn = PrefUtils.getBooleanPreference(this, "tag_yn", true);
        boolean msgYn = PrefUtils.getBooleanPreference(this, "msg_yn", true);

        Intent intent = null;

        // Order pushes skip push_type routing. The broadcast is sent for every order push, before
        // the pushYn check below, so it goes out even when the notification itself would be
        // suppressed.
        if (isOrder) {  // 주문 State Push

            Intent in = new Intent("kr.co.talteren.android.SEND_BROAD_CAST");
            sendBroadcast(in);

            intent = new Intent(this, MyOrderDetailActivity.class);
            intent.putExtra("order_food_id", orderFoodId);

        } else {


            /** ******************************************************
             *
             *    PUSH_TYPE - 푸쉬의 type
             *     - 10 : 공지사항
             *     - 11 : 주변에서 누가 Stitching 맺어왔을때 ( Capture_type 포함 )
             *     - 12 : 내가 Stitching 한 scan이 세계 최초로 됐을때
             *     - 21 : 내가 Stitching 한 scan이 세계 최초로 😃 됐을때 like했을때
             *     - 22 : 내가 Stitching 한 scan이 Daily Rank에 진입했을때  Rank 50이면 50으로 표시
             *     - 23 : 내가 Stitching 한 scan이 Monthly Rank에 진입했을때  Rank 50이면 50으로 표시
             *     - 31 : following한 유저가 오픈 scan 하면 해당 Follower에게 sending (optional)
             *
             *     - move_info 형식 (type 별로 다름.)
             *       (10) none.
             *       (11) {'member_id':'xxxxx', 'stitch_image_url':'<url>', 'capture_type': 'WO' , 'lat':<lat>, 'lng':<lng>}
             *       (12) none.
             *       (21) {'member_id':'xxxxx', 'space_id':'yyyyy'}
             *       (22) {'member_id':'xxxxx', 'space_id':'yyyyy', 'rank':'50'}
             *       (23) {'member_id':'xxxxx', 'space_id':'yyyyy', 'rank':'51'}
             *       (31) {'member_id':'xxxxx'}
             *
             *      ******************************************************/
            //PUSH_TYPE = 12 ca ,  21 like , 22 day rank , 23 month rank
            if (pushType != null) {
                // The null check above is needed because switching on a null String throws
                // NullPointerException.
                switch (pushType) {
                    // Type 10 leaves intent null, so the notification is built with no content
                    // intent.
                    case "10": //공지사항

                        break;

                    case "11": //( Capture_type 포함 )
                        // If move_info is empty or not a JSON object, intent stays null and the
                        // notification gets no content intent.
                        if (StringUtils.isNotEmpty(moveInfo) && JsonParser.parseString(moveInfo).isJsonObject()) {
                            JsonObject jObject = (JsonObject) JsonParser.parseString(moveInfo);

                            String memberId1 = GsonParser.getString(jObject, "member_id");
                            String stitchImageUrl = GsonParser.getString(jObject, "stitch_image_url");
                            String captureType = GsonParser.getString(jObject, "capture_type");
                            double lat = GsonParser.getDouble(jObject, "lat");
                            double lng = GsonParser.getDouble(jObject, "lng");

                            // Opens the rendering list with the sender's member id, stitch image
                            // and position; lat and lng go in as doubles under latitude and
                            // longitude.
                            intent = new Intent(this, SpaceRenderingListActivity.class);
                            intent.putExtra("push_member_id", memberId1);
                            intent.putExtra("push_stitch_image_url", stitchImageUrl);
                            intent.putExtra("capture_type", captureType);
                            intent.putExtra("latitude", lat);
                            intent.putExtra("longitude", lng);
                        }
                        break;

                    case "12":
                        // Type 12 opens the rendering list with no extras.
                        intent = new Intent(this, SpaceRenderingListActivity.class);
                        break;

                    case "21": //내가 Stitching 한 scan이 세계 최초로 😃 됐을때 like했을때
                    case "22": //내가 Stitching 한 scan이 Daily Rank에 진입했을때  Rank 50이면 50으로 표시
                    case "23": //내가 Stitching 한 scan이 Monthly Rank에 진입했을때  Rank 50이면 50으로 표시

                        // The three types share one target; only member_id and space_id are read
                        // from move_info, and the rank field is not used.
                        if (StringUtils.isNotEmpty(moveInfo) && JsonParser.parseString(moveInfo).isJsonObject()) {
                            JsonObject jObject = (JsonObject) JsonParser.parseString(moveInfo);

                            String memberId1 = GsonParser.getString(jObject, "member_id");
                            String spaceId1 = GsonParser.getString(jObject, "space_id");
                            intent = new Intent(this, SpaceViewActivity.class);
                            intent.putExtra("space_member_id", memberId1);
                            intent.putExtra("space_id", spaceId1);
                        }
                        break;

                    case "31": // following한 유저가 오픈 scan 하면 해당 Follower에게 sending (optional)

                        if (StringUtils.isNotEmpty(moveInfo) && JsonParser.parseString(moveInfo).isJsonObject()) {
                            JsonObject jObject = (JsonObject) JsonParser.parseString(moveInfo);
                            String memberId1 = GsonParser.getString(jObject, "member_id");

                            // Type 31 opens the profile of the member named in move_info, passed
                            // as target_id.
                            intent = new Intent(this, ProfileActivity.class);
                            intent.putExtra("target_id", memberId1);
                        }
                        break;

                    // Unknown push types leave intent null and still produce a notification.
                    default:
                        break;
                }
            }
        }

        if (intent != null) {
            // CLEAR_TOP with SINGLE_TOP: if the target activity is already in the task, activities
            // above it are finished and the existing instance receives the intent through
            // onNewIntent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent = null;

        // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is added there.
        // The request code from a random UUID hash makes each PendingIntent distinct in practice,
        // so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's
        // intent.
        if (intent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (intent != null) {
            pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }


        NotificationCompat.Builder mBuilder;

        //Oreo 버전인 Android 8.0과 이후버전에 대한 변경
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Oreo
            // On Android 8.0 and later a channel is required. Creating a channel whose id already
            // exists does not replace it, so calling this on every message keeps the first
            // settings; the id is the package name and the visible name comes from a string
            // resource.
            String channelId = getPackageName();
            String channelName = getString(R.string.default_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }

            mBuilder = new NotificationCompat.Builder(this, channelId);
        } else {
            // Before Android 8.0 there are no channels, so the builder is made without one.
            mBuilder = new NotificationCompat.Builder(this);
        }

        mBuilder.setSmallIcon(R.mipmap.ic_launcher_selvers);
        mBuilder.setContentTitle(title);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setContentText(message);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);


        // This check comes after the builder is filled but before anything is posted: order pushes
        // are always posted, and every other push is dropped when push_yn is off.
        if (!isOrder && !pushYn) {  //주문 메세지가 아니고 푸쉬 수신을 끈 경우
            return;
        }

        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringer = am.getRingerMode();

        // The ringer mode overrides the stored vibrate_yn and noti_yn values: silent gives
        // neither, vibrate mode gives vibration only, normal mode gives sound only. For example,
        // in normal mode with vibrate_yn stored as true, the device still does not vibrate.
        switch (ringer) {
            case AudioManager.RINGER_MODE_SILENT:
                vibrateYn = false;
                notiYn = false;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                vibrateYn = true;
                notiYn = false;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                vibrateYn = false;
                notiYn = true;
                break;
        }

        // The defaults are a bitmask; in vibrate mode it ends as DEFAULT_VIBRATE alone, and in
        // normal mode as DEFAULT_SOUND alone.
        int defaults = 0;

        if (vibrateYn) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        if (notiYn) {
            Uri notiSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(notiSound);
            defaults |= Notification.DEFAULT_SOUND;
        }

        // From Android 8.0 the channel's settings decide sound, vibration and importance, so these
        // defaults and the priority below matter mainly on older versions.
        mBuilder.setDefaults(defaults);

        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);


        // With an image URL, posting waits for the 64x64 bitmap and happens only in
        // onResourceReady. If the load fails, onLoadFailed posts with the launcher icon.
        if (StringUtils.isNotEmpty(imgUrl)) {
            final NotificationCompat.Builder finalMBuilder = mBuilder;

            // The load is tied to the application context, not an activity, and override asks
            // Glide for a 64 by 64 bitmap.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(imgUrl)
                    .override(64, 64)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            TalterenLog.e("resize.getWidth : " + resource.getWidth());
                            TalterenLog.e("resize.getHeight : " + resource.getHeight());

                            finalMBuilder.setLargeIcon(resource);
                            mNotificationManager.notify(NOTIFICATION_ID, finalMBuilder.build());
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed load still posts the notification, with the launcher icon
                            // as its large icon, so an image URL that cannot be loaded never drops
                            // the push.
                            finalMBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_selvers));
                            mNotificationManager.notify(NOTIFICATION_ID, finalMBuilder.build());
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

        } else {
            // Without an image URL the notification is posted at once, with the launcher icon as
            // its large icon.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_selvers));
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }
}

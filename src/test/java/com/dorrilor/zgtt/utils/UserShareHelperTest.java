/*
 * Exercises the app's sharing paths under Robolectric, mostly against a Backend whose state holds
 * users, items and a shares table. Most tests store a new user's openid as username and trigger a
 * share from a bare Activity, CommentListActivity2 or NativeArticalDetailActivity. They then poll
 * the main looper with Backend.idleUntil until a result shows: clipboard text, a shares entry, a
 * request caught by a proxy IWXAPI, an intent to the com.tencent.mobileqq package, a shared-state
 * view, a notice dialog, or an ACTION_SEND with a content URI. Backends are opened with
 * try-with-resources, so the server stops even when an assertion fails.
 */
package com.dorrilor.zgtt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.CommentListActivity2;
import com.dorrilor.zgtt.activity.NativeArticalDetailActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;

import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.ShareOperationNoticeDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.State;

/** Sharing an article: the share config of share/share.action for that article reaches the copy-link target. */
@RunWith(RobolectricTestRunner.class)
public class UserShareHelperTest {

    @Test
    public void copyLinkPutsTheSharedArticlesLinkOnTheClipboard() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            State.User u = backend.server.state.newUser();
            SpUtils.putString(app, "username", u.openid);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // as the detail screens call it: the channel id first, then the article id
            ShareHelper.shareUrlCopy("2", "1007", "article", "copylink", activity, "");
            ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // Up to ten seconds, since the share config comes from share/share.action before
            // anything is copied.
            assertTrue("nothing copied", Backend.idleUntil(cm::hasPrimaryClip, 10000));
            String text = cm.getPrimaryClip().getItemAt(0).getText().toString();
            // Exact match: the server domain plus /jkd/share/art.action, the artid from the call
            // and from set to the openid.
            assertEquals(backend.domain() + "/jkd/share/art.action?artid=1007&from=" + u.openid, text);
        }
    }

    @Test
    public void theMiniVideoShareIsTheSharersShare() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            State.User u = backend.server.state.newUser();
            SpUtils.putString(app, "username", u.openid);
            // a mini video's all-comments screen shares it as a mini-program card
            Intent intent = new Intent(app, CommentListActivity2.class).putExtra("mArtTypeId", "minishare").putExtra("mArtId", "2002");
            CommentListActivity2 screen = Robolectric.buildActivity(CommentListActivity2.class, intent).setup().get();
            screen.findViewById(R.id.ll_share_layout).performClick();
            assertTrue("the share is not the user's", Backend.idleUntil(() -> {
                // The shares table maps each openid to the set of item ids that user shared.
                Set<?> shares = (Set<?>) backend.server.state.table("shares").get(u.openid);
                return shares != null && shares.contains("2002");
            }, 10000));
        }
    }

    @Test
    public void aMiniVideoWithoutAPictureStillGoesToWeChatAsAMiniProgramCard() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SpUtils.putString(app, "username", backend.server.state.newUser().openid);
            // a video without a picture: its card comes with an empty share image
            backend.server.state.item("2002").remove("art_title_pic");
            List<BaseReq> sent = new CopyOnWriteArrayList<>();
            // The proxy replaces the static API object: sendReq calls are recorded and answer with
            // the add result, other int methods answer 0 and every other method false.
            MyApplication.mWXApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> method.getName().equals("sendReq") ? sent.add((BaseReq) args[0])
                            : method.getReturnType() == int.class ? (Object) 0 : (Object) false);
            Intent intent = new Intent(app, CommentListActivity2.class).putExtra("mArtTypeId", "minishare").putExtra("mArtId", "2002");
            CommentListActivity2 screen = Robolectric.buildActivity(CommentListActivity2.class, intent).setup().get();
            screen.findViewById(R.id.ll_share_layout).performClick();
            // The card reaches sendReq from background work, so the list is polled for up to ten
            // seconds.
            assertTrue("nothing sent to WeChat", Backend.idleUntil(() -> !sent.isEmpty(), 10000));
            WXMediaMessage msg = ((SendMessageToWX.Req) sent.get(0)).message;
            // The mini-program path must open the video page for artid 2002, even with no picture.
            assertTrue(((WXMiniProgramObject) msg.mediaObject).path.startsWith("pages/video/video?artid=2002"));
        }
    }

    /**
     * The article id travels inside a nested bundle stored under artical_detail_bundle.
     */
    private static NativeArticalDetailActivity openArticle(Application app, String artid) {
        Bundle bundle = new Bundle();
        bundle.putString("articalID", artid);
        Intent intent = new Intent(app, NativeArticalDetailActivity.class).putExtra("artical_detail_bundle", bundle);
        // the body row bounces its expand arrow without end: frames come one a frame delay, one a round
        // of Backend.idleUntil, not all at once (reset after each test)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(NativeArticalDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theQqTargetOfTheArticleShareSheetSharesToQqAndTheArticleCountsAsShared() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SpUtils.putString(app, "username", backend.server.state.newUser().openid);
            // Both flags are stored before the screen opens, so it reads them when it is created.
            SpUtils.putInt(app, "is_tourists", 1);
            SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
            NativeArticalDetailActivity detail = openArticle(app, "1003");
            View shareOnce = detail.findViewById(R.id.share_dialog_one_layout);
            // The first share prompt becoming visible marks the article as loaded and not yet
            // shared.
            assertTrue(Backend.idleUntil(() -> shareOnce.getVisibility() == View.VISIBLE, 10000));
            detail.findViewById(R.id.v2_video_detail_bottom_comment_share).performClick();
            // 300 ms of looper time lets the bottom sheet fragment commit before it is looked up
            // by tag.
            Backend.idleUntil(() -> false, 300);
            ShareBottomDialog sheet = (ShareBottomDialog) detail.getSupportFragmentManager().findFragmentByTag("shareBottomDialog");
            assertNotNull(sheet);
            sheet.getDialog().findViewById(R.id.ll_share_qq).performClick();
            AtomicReference<Intent> qq = new AtomicReference<>();
            assertTrue("nothing handed to QQ", Backend.idleUntil(() -> {
                // getNextStartedActivity removes each intent, so intents for other packages are
                // dropped while waiting.
                Intent started = shadowOf(detail).getNextStartedActivity();
                if (started != null && started.getComponent() != null
                        && "com.tencent.mobileqq".equals(started.getComponent().getPackageName())) qq.set(started);
                return qq.get() != null;
            }, 10000));
            // The text handed over must carry the share link for article 1003.
            assertTrue(qq.get().getStringExtra(Intent.EXTRA_TEXT).contains("share/art.action?artid=1003"));
            // the article's share prompt now tells the user it was shared
            View sharedBefore = openArticle(app, "1003").findViewById(R.id.share_dialog_two_layout);
            assertTrue(Backend.idleUntil(() -> sharedBefore.getVisibility() == View.VISIBLE, 10000));
        }
    }

    @Test
    public void aPosterTheGalleryDoesNotTakeStillEndsInTheNotice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A share config parsed from JSON, with userOperation 1 and an operationDes text.
        ShareInfoResponse info = new Gson().fromJson("{\"ret\":\"ok\",\"shareItem\":{\"userOperation\":1,\"operationDes\":\"去微信发图\"}}", ShareInfoResponse.class);
        // no DCIM folder here, so neither the file nor the MediaStore insert is made
        ShareHelper3.getInstance().savePicToGallery(activity, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), info);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice must show even though the picture was never saved.
        assertTrue(notice instanceof ShareOperationNoticeDialog && notice.isShowing());
    }

    @Test
    public void aDownloadedImageReachesTheSystemShareAsAContentUri() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // Write access to storage is granted so the downloaded picture can be stored.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // shareImageToQQ downloads the picture, then hands it to the system share sheet
            ShareHelper3.getInstance().shareImageToQQ(activity, backend.domain() + "/img/share.png");
            AtomicReference<Intent> sent = new AtomicReference<>();
            assertTrue("nothing shared", Backend.idleUntil(() -> {
                Intent started = shadowOf(activity).getNextStartedActivity();
                // Only ACTION_SEND counts; other started intents are removed and skipped.
                if (started != null && Intent.ACTION_SEND.equals(started.getAction())) sent.set(started);
                return sent.get() != null;
            }, 10000));
            Uri stream = sent.get().getParcelableExtra(Intent.EXTRA_STREAM);
            // The picture must reach the share sheet as a content URI, not a file path.
            assertEquals("content", stream.getScheme());
            // The read grant flag lets the receiving app open the content URI.
            assertTrue((sent.get().getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = app.getContentResolver().openInputStream(stream)) {
                // Reading one byte through the content resolver shows the URI maps to a real,
                // non-empty file.
                assertTrue(in.read() >= 0);
            }
        }
    }
}

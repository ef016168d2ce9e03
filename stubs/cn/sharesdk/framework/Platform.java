/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (share/sign-in service not served by any
 * registry). Plain: no account is ever authorised (isAuthValid false); a sign-in attempt
 * (authorize, or showUser, which needs one) reports onError once, a share is recorded (lastShare)
 * and reports onCancel. The listener is called on the main looper, as the real SDK answers
 * asynchronously.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean signInPending;
    private static ShareParams lastShare;
    private static String lastSharePlatform;

    /** What was shared last (the stand-in's record), or null. */
    public static ShareParams lastShare() {
        return lastShare;
    }

    /** The platform name (Wechat.NAME ...) of the last share, or null. */
    public static String lastSharePlatform() {
        return lastSharePlatform;
    }

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        lastShare = params;
        lastSharePlatform = name;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel(Platform.this, ACTION_SHARE);
                }
            }
        });
    }

    /** One failure per attempt: a showUser right after authorize joins the pending attempt. */
    private void signIn(final int action) {
        if (signInPending) {
            return;
        }
        signInPending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                signInPending = false;
                if (listener != null) {
                    listener.onError(Platform.this, action, new Throwable(name + " sign-in is not available"));
                }
            }
        });
    }

    public static class ShareParams {

        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }
    }
}

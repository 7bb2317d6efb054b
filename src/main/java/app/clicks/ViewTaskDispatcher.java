package app.clicks;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.widget.RelativeLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.controllers.a_2$f;
import com.inmobi.media.jb_2;
import com.inmobi.media.ma_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.vungle.ads.h_2$a;

import java.util.HashMap;

/**
 * Runs one of several deferred tasks on the payload, chosen by taskId.
 */
public final class ViewTaskDispatcher implements Runnable {
    /**
     * 0 and 1 are editor tasks; 2 to 15 have their own cases, and any other value uses the default
     * branch.
     */
    public final int taskId;
    public final Object payload;

    public ViewTaskDispatcher(Object obj, int i) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override 
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Getphoto getphoto = (Getphoto) obj;
                // Same as the first TaskDispatcher task, but for the second tab layout and pager.
                getphoto.onTabLayout1.setViewPager(getphoto.onPager1);
                return;
            case 1:
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) obj;
                int defaultState = PhotoEditorActivity.DEFAULT_STATE;
                photoEditorActivity.getClass();
                try {
                    Display defaultDisplay = photoEditorActivity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    int screenWidth = point.x;
                    // The wrapper height limits the editor, while the width comes from the
                    // display.
                    int height = photoEditorActivity.photoWrapperLayout.getHeight();
                    // viewportWidth is the divisor below. If it is 0, the float division gives
                    // Infinity or NaN before the int cast.
                    int viewportWidth = photoEditorActivity.photoEditor.getGLSurfaceView().getRenderViewport().c;
                    float viewportHeight = photoEditorActivity.photoEditor.getGLSurfaceView().getRenderViewport().d;
                    // Fit the editor to the screen width, or to the available height if it would be too tall.
                    if (((int) (((screenWidth * viewportHeight)) / viewportWidth)) > height) {
                        // Example: a 1080 screen and a 1000x1500 viewport need 1620 at full width.
                        // With a height of 1200, the width becomes 1200 * 1000 / 1500 = 800.
                        int scaledWidth = (int) ((height * (float) viewportWidth) / viewportHeight);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scaledWidth, -1);
                        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the editor is centred in
                        // both branches.
                        layoutParams.addRule(13);
                        photoEditorActivity.photoEditor.setLayoutParams(layoutParams);
                        photoEditorActivity.photoEditor.setVisibility(0);
                    } else {
                        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams2.addRule(13);
                        photoEditorActivity.photoEditor.setLayoutParams(layoutParams2);
                        photoEditorActivity.photoEditor.setVisibility(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                photoEditorActivity.setLoading(false);
                return;
            case 2:
                com.applovin.impl.adview.activity.b.e_2.q((com.applovin.impl.adview.activity.b.e_2) obj);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.g_2.p((com.applovin.impl.adview.activity.b.g_2) obj);
                return;
            case 4:
                com.applovin.impl.sdk.a.g_2.o((com.applovin.impl.sdk.a.g_2) obj);
                return;
            case 5:
                com.applovin.impl.sdk.e_2.a((com.applovin.impl.sdk.e_2) obj);
                return;
            case 6:
                com.applovin.impl.sdk.n_2.h((com.applovin.impl.sdk.n_2) obj);
                return;
            case 7:
                InMobiAudio.a((InMobiAudio) obj);
                return;
            case 8:
                a_2$f.b((com.inmobi.ads.controllers.a_2) obj);
                return;
            case 9:
                com.inmobi.ads.controllers.d_2.C((com.inmobi.ads.controllers.d_2) obj);
                return;
            case 10:
                jb_2.a((HashMap) obj);
                return;
            case 11:
                ma_2.e((Context) obj);
                return;
            case 12:
                com.inmobi.media.r1.a((com.inmobi.media.r1) obj);
                return;
            case 13:
                // For this task the payload is a String, not an instance of the called class.
                com.inmobi.media.x0_2.c((String) obj);
                return;
            case 14:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) obj);
                return;
            case 15:
                h_2$a.a((com.vungle.ads.h_2) obj);
                return;
            default:
                com.vungle.ads.internal.presenter.e_2.f((com.vungle.ads.internal.presenter.e_2) obj);
                return;
        }
    }
}

/*
 * Runnable holding a payload and a task id. run casts the payload to the type that the id expects,
 * so a mismatched pair throws ClassCastException. Task 0 attaches a Getphoto tab layout to its
 * pager. Task 1 sizes the PhotoEditorActivity's editor view to fit the render viewport's aspect
 * ratio inside the wrapper, then turns off the loading state.
 */
package app.clicks;

import android.view.View;
import android.graphics.Point;
import android.view.Display;
import android.widget.RelativeLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * Runs one of several deferred tasks on the payload, chosen by taskId.
 */
public final class ViewTaskDispatcher implements Runnable {
    /**
     * 0 and 1 are editor tasks.
     */
    public final int taskId;
    /**
     * Cast in run according to taskId: to Getphoto for 0 and to PhotoEditorActivity for 1.
     */
    public final Object payload;

    public ViewTaskDispatcher(Object obj, int i) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override 
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        // Ids other than 0 and 1 return without doing anything.
        switch (i) {
            case 0:
                Getphoto getphoto = (Getphoto) obj;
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
                    // getHeight returns 0 before the wrapper has been laid out. In that case the
                    // first branch is taken and the editor gets width 0.
                    int height = photoEditorActivity.photoWrapperLayout.getHeight();
                    int viewportWidth = photoEditorActivity.photoEditorView.getGLSurfaceView().getRenderViewport().width;
                    float viewportHeight = photoEditorActivity.photoEditorView.getGLSurfaceView().getRenderViewport().height;
                    // Fit the editor to the screen width, or to the available height if it would be too tall.
                    if (((int) (((screenWidth * viewportHeight)) / viewportWidth)) > height) {
                        // Example: a screen 1080 wide, a 1000x1500 viewport and a wrapper 1200
                        // tall give 1080*1500/1000 = 1620, which is more than 1200. The width then
                        // becomes 1200*1000/1500 = 800, and the view fills the height.
                        int scaledWidth = (int) ((height * (float) viewportWidth) / viewportHeight);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scaledWidth, -1);
                        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the view is centred in
                        // both branches.
                        layoutParams.addRule(13);
                        photoEditorActivity.photoEditorView.setLayoutParams(layoutParams);
                        photoEditorActivity.photoEditorView.setVisibility(View.VISIBLE);
                    } else {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height
                        // taken from the view's own measurement.
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams2.addRule(13);
                        photoEditorActivity.photoEditorView.setLayoutParams(layoutParams2);
                        photoEditorActivity.photoEditorView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A failure while measuring is only logged, and the editor view keeps its
                    // earlier layout and visibility.
                    e.printStackTrace();
                }
                // The loading state is cleared whether or not the sizing succeeded.
                photoEditorActivity.setLoading(false);
                return;
        }
    }
}

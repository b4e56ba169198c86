/*
 * Wraps one Android View in a chainable helper: ViewAnimation sets visibility, translation, layout
 * offset and rotation at once, and its nested ViewAnimator builds a timed animation of the same
 * view through androidx's ViewPropertyAnimatorCompat. Most immediate setters do nothing when the
 * view is null and return the same wrapper so calls can be chained. animate() hands the wrapper to
 * a ViewAnimator, whose methods either change the owner at once or queue a relative change on the
 * property animator. AnimatorListenerAdapter forwards the library's start, end and cancel
 * callbacks to listener fields on the ViewAnimator, and EndAdapter runs its end action.
 */
package lib.videoview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public class ViewAnimation {

    /**
     * The one view every setter and every ViewAnimator built from this wrapper acts on; setView
     * swaps it, and later calls use the new view.
     */
    public View view;

    public ViewAnimation(View view) {
        this.view = view;
    }

    public static ViewAnimation of(View view){

        return new ViewAnimation(view);
    }

    /**
     * The callback fires just before the next draw, after layout, so sizes read there (as by the
     * percent setters) are real rather than 0; removing the listener first makes it fire only
     * once.
     */
    public void whenReady(final Listeners.ReadyListener listener){

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                if (view != null) {

                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (listener != null) {
                        listener.onReady(ViewAnimation.this);
                    }
                }

                // skips the current drawing pass
                return false;
            }
        });
    }

    public ViewAnimation visible(){
        if(view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ViewAnimation translationY(float value){
        if(view != null) {
            view.setTranslationY(value);
        }
        return this;
    }

    public ViewAnimation translationX(float value){
        if(view != null) {
            view.setTranslationX(value);
        }
        return this;
    }

    public ViewAnimation translationXY(float vx, float vy){
        if(view != null) {
            view.setTranslationX(vx);
            view.setTranslationY(vy);
        }
        return this;
    }

    /**
     * offsetTopAndBottom moves the view's layout top and bottom, not its translation property, and
     * the float is truncated toward zero, so 2.7 moves 2 px and -2.7 moves -2 px.
     */
    public ViewAnimation translationYOffset(float value){
        if(view != null) {
            view.offsetTopAndBottom((int) value);
        }
        return this;
    }

    public ViewAnimation translationXOffset(float value){
        if(view != null) {
            view.offsetLeftAndRight((int) value);
        }
        return this;
    }

    /**
     * The same truncated amount is applied to both axes, so 5.9 moves the view 5 px right and 5 px
     * down.
     */
    public ViewAnimation translationOffsetXY(float value){
        if(view != null) {
            view.offsetLeftAndRight((int) value);
            view.offsetTopAndBottom((int) value);
        }
        return this;
    }

    /**
     * The translation is a fraction of the current height: a 200 px tall view with 0.25 moves 50
     * px down. Before layout getHeight() is 0, so the translation stays 0.
     */
    public ViewAnimation translationYPercent(float percent){
        if(view != null) {
            view.setTranslationY(view.getHeight() * percent);
        }
        return this;
    }

    public ViewAnimation translationXPercent(float percent){
        if(view != null) {
            view.setTranslationX(view.getWidth() * percent);
        }
        return this;
    }

    public ViewAnimation invisible(){
        if(view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public ViewAnimation gone(){
        if(view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Returns the top edge of the view's visible part in root-view coordinates; unlike the
     * setters, this and getRotation do not check the view for null.
     */
    public float getVisibleTop(){
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.top;
    }

    public float getRotation(){

        return view.getRotation();
    }

    /**
     * Each call builds a fresh ViewAnimator with its own listener fields.
     */
    public ViewAnimator animate(){

        return new ViewAnimator(this);
    }

    public ViewAnimation setView(View view){
        this.view = view;
        return this;
    }

    public ViewAnimation rotation(float value){
        if(view != null) {
            view.setRotation(value);
        }
        return this;
    }

    public static class Listeners {

        public static interface EndListener {

            void onEnd();
        }

        public static interface EndAction {

            void run();
        }

        public static interface CancelListener {

            void onCancel();
        }

        public static interface ReadyListener{

            void onReady(ViewAnimation vm);
        }

        public static interface StartListener {

            void onStart();
        }
    }

    /**
     * Methods that call the owner change the view at once; methods that call animator queue a
     * relative change that plays when the animation runs.
     */
    public static class ViewAnimator {

        public final ViewAnimation owner;
        public Listeners.StartListener startListener;
        public Listeners.EndListener endListener;
        public Listeners.CancelListener cancelListener;
        public final ViewPropertyAnimatorCompat animator;
        public Listeners.EndAction endAction;

        public ViewAnimator(ViewAnimation owner){

            // The property animator is taken from the view the owner holds at construction time,
            // so a later setView on the owner does not retarget it.
            animator = ViewCompat.animate(owner.view);
            this.owner = owner;
            // The adapter reads the listener fields when each callback fires, so they may be set
            // after construction, as long as that happens before the animation starts.
            animator.setListener(new AnimatorListenerAdapter(this));
        }

        /**
         * The action runs once when the animation ends; calling this again replaces it.
         */
        public ViewAnimator withEndAction(Listeners.EndAction endAction) {
            this.endAction = endAction;

            // The lambda reads endAction when the animation ends, not when this is called;
            // EndAdapter is invoked directly here rather than registered as an update listener.
            animator.withEndAction(() -> new EndAdapter(this).onAnimationUpdate(owner.view));
            return this;
        }

        /**
         * vx is applied at once to the owner's X translation, not animated. Only vy is animated.
         */
        public ViewAnimator translationXYBy(float vx, float vy){
            owner.translationX(vx);
            return translationYBy(vy);
        }

        public ViewAnimator translationYBy(float v){
            animator.translationYBy(v);
            return this;
        }

        public ViewAnimator translationXBy(float vx, float vy){
            owner.translationX(vx);
            return translationXByOnly(vy);
        }

        public ViewAnimator translationXByOnly(float v){
            animator.translationXBy(v);
            return this;
        }

        public ViewAnimator translationBy(float vx, float vy){
            animator.translationXBy(vx);
            animator.translationYBy(vy);
            return this;
        }

        /**
         * The new animator targets v and takes this animator's two timing values summed as its
         * start delay, so it follows on after this one.
         */
        public ViewAnimator translateTo(View v){
            ViewAnimator vi = new ViewAnimation(v).animate();
            // With a duration of 300 ms and a start delay of 100 ms, the new animator waits 400
            // ms.
            vi.setStartDelay(animator.getDuration() + animator.getStartDelay());
            return vi;
        }

        public ViewAnimator setDuration(long duration){
            animator.setDuration(duration);
            return this;
        }

        public ViewAnimator setStartListener(Listeners.StartListener startListener) {
            this.startListener = startListener;
            return this;
        }

        public ViewAnimator offsetXY(float vx, float vy){
            owner.translationYOffset(vx);
            return offsetX(vy);
        }

        /**
         * xBy animates the x property, which is left plus translationX, so the move ends up in the
         * view's translation.
         */
        public ViewAnimator offsetX(float v){
            animator.xBy(v);
            return this;
        }

        public ViewAnimator offsetYXY(float vx, float vy){
            owner.translationXOffset(vx);
            return offsetY(vy);
        }

        public ViewAnimator offsetY(float v){
            animator.yBy(v);
            return this;
        }

        public ViewAnimator offsetByXY(float vx, float vy){
            owner.translationOffsetXY(vx);
            return offsetByY(vy);
        }

        /**
         * Both axes move by the same amount, so 40 shifts the view 40 px right and 40 px down.
         */
        public ViewAnimator offsetByY(float v){
            animator.yBy(v);
            animator.xBy(v);
            return this;
        }

        public ViewAnimator rotationBy(float v){
            animator.rotationBy(v);
            return this;
        }

        /**
         * Gives back the wrapper, so a chain can return to the immediate setters.
         */
        public ViewAnimation getView(){
            return owner;
        }

        public ViewAnimator setInterpolator(Interpolator value){
            animator.setInterpolator(value);
            return this;
        }

        public ViewAnimator setEndListener(Listeners.EndListener endListener) {
            this.endListener = endListener;
            return this;
        }

        public ViewAnimator setStartDelay(long value){
            animator.setStartDelay(value);
            return this;
        }

        public ViewAnimator setCancelListener(Listeners.CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public ViewAnimator animateView(View v){
            ViewAnimation va = new ViewAnimation(v);
            va.animate().setDuration(animator.getDuration());
            return va.animate();
        }

        /**
         * The first value sets the rotation at once; the second is an absolute target the rotation
         * animates to, unlike rotationBy, which adds to the current angle.
         */
        public ViewAnimator rotationXY(float vx, float vy){
            owner.rotation(vx);
            return rotationOnly(vy);
        }

        public ViewAnimator rotationOnly(float rotation){
            animator.rotation(rotation);
            return this;
        }
    }

    /**
     * Bridges the property animator's callbacks to the optional listeners stored on a
     * ViewAnimator; a null animator or null listener makes a callback a no-op.
     */
    public static class AnimatorListenerAdapter implements ViewPropertyAnimatorListener {

        public ViewAnimator animator;

        public AnimatorListenerAdapter(ViewAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void onAnimationStart(View view) {

            if (animator != null){

                if (animator.startListener != null){
                    animator.startListener.onStart();
                }
            }
        }

        @Override
        public void onAnimationEnd(View view) {

            if (animator != null){

                if (animator.endListener != null){
                    animator.endListener.onEnd();
                }
            }

        }

        @Override
        public void onAnimationCancel(View view) {

            if (animator != null){

                if (animator.cancelListener != null){
                    animator.cancelListener.onCancel();
                }
            }
        }
    }

    /**
     * Runs the ViewAnimator's end action, skipping it when either the animator or the action is
     * null; the view argument is not used.
     */
    public static class EndAdapter implements ViewPropertyAnimatorUpdateListener {

        public ViewAnimator animator;

        public EndAdapter(ViewAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void onAnimationUpdate(View view) {

            if (animator != null){

                if (animator.endAction != null){
                    animator.endAction.run();
                }
            }
        }
    }
}

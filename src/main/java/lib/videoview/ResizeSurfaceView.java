/*
 * Sizes the surface to fit a video inside a given area while keeping the video's aspect ratio,
 * then fixes the surface buffer to the video's pixel size and shows the view. resize does nothing
 * unless both video dimensions are positive. Orientation comes from the display metrics, not from
 * the passed screen size, and a square display changes no layout size.
 */
package lib.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class ResizeSurfaceView extends SurfaceView {
	
	public static final int defaultMode = 0;

	public ResizeSurfaceView(Context context) {
		super(context);
	}
	
	public ResizeSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
	}

	public void resize(final int screenWidth, final int screenHeight, final int videoWidth, final int videoHeight) {
		if ( videoWidth > 0 && videoHeight > 0 ) {
			ViewGroup.LayoutParams params = this.getLayoutParams();
			DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
			int widthPixels = metrics.widthPixels;
			int heightPixels = metrics.heightPixels;
			// Subtracts a zero-dp offset, so calcHeight equals heightPixels.
			int calcHeight = heightPixels - ((int)(0 * (this.getContext().getResources().getDisplayMetrics().density)));
			float videoRatio;
			if(widthPixels < heightPixels)
				videoRatio = (float) videoWidth / videoHeight;
			else
				videoRatio = (float) videoHeight / videoWidth;
			
			switch(ResizeSurfaceView.defaultMode) {
				case 0: {
					if(widthPixels < heightPixels) {
						if(videoWidth > videoHeight) {
							// Example: video 1920x1080 gives ratio 1.777; on a 1080x1920 screen,
							// 1080/1.777 is 607.5, which is not above 1920, so the height becomes
							// 607 and the width 1080.
							if( screenWidth/videoRatio > screenHeight) {
								params.height = screenHeight;
								params.width = (int)(screenHeight * videoRatio);
							}
							else {
								params.height = (int)(screenWidth/videoRatio);
								params.width = screenWidth;
							}
						}
						else if(videoWidth <= videoHeight) {
							if( screenHeight * videoRatio > screenWidth) {
								params.height = (int)(screenWidth/videoRatio);
								params.width = screenWidth;
							}
							else {
								params.height = screenHeight;
								params.width = (int)(screenHeight * videoRatio);
							}
						}
					}
					else if(widthPixels > heightPixels) {
						if(videoWidth > videoHeight) {
							// Here the ratio is height over width. Example: video 1280x720 gives
							// 0.5625; on a 1920x1080 display, 1920*0.5625 is 1080, which is not
							// above 1080, so the size is 1920x1080.
							if( widthPixels * videoRatio > calcHeight) {
								params.height = calcHeight;
								params.width = (int)(calcHeight / videoRatio);
							}
							else {
								params.height = (int)(widthPixels * videoRatio);
								params.width = widthPixels;
							}
						}
						else if(videoWidth < videoHeight) {
							params.height = calcHeight;
							params.width = (int)(calcHeight / videoRatio);
						}
						else {
							params.height = calcHeight;
							params.width = calcHeight;
						}
					}
					break;
				}
			}
			
			this.setLayoutParams(params);
			this.getHolder().setFixedSize(videoWidth, videoHeight);
			this.setVisibility(View.VISIBLE);
		}
	}
}

/*
 * Turns a fling into one of four swipe directions: onFling passes the start and end points to
 * computeAngle, fromAngle buckets the angle, and onSwipe receives the result. onSwipe returns
 * false here, so subclasses override it to act and to say whether the fling was consumed.
 */
package app.player.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener
extends GestureDetector.SimpleOnGestureListener
{
	public static enum Direction {
		up,
		down,
		left,
		right;

		/**
		 * Bands are half-open, so 45 is up and 135 falls through to left, as does anything outside
		 * the named bands, such as 180.
		 */
		public static Direction fromAngle(double angle) {
			if(inRange(angle, 45, 135)) {
				return Direction.up;
			}
			else if(inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
				return Direction.right;
			}
			else if(inRange(angle, 225, 315)) {
				return Direction.down;
			}
			else {
				return Direction.left;
			}

		}

		private static boolean inRange(double angle, float init, float end){
			return (angle >= init) && (angle < end);
		}
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
	                       float velocityX, float velocityY)
	{
		return onSwipe(detectDirection(
			event1.getX(), event1.getY(),
			event2.getX(), event2.getY()
		));
	}

	public boolean onSwipe(Direction direction) {
		return false;
	}

	public Direction detectDirection(float oldX, float oldY, float newX, float newY)
	{
		Direction direction = Direction.fromAngle(computeAngle(oldX, oldY, newX, newY));
		return direction;
	}

	/**
	 * Screen y grows downward, so oldY - newY makes an upward move positive; e.g. a straight
	 * upward move gives atan2 of π/2, then 90 + 180 + 180 = 450, and the modulo yields 90, which
	 * is up.
	 */
	public double computeAngle(float oldX, float oldY, float newX, float newY)
	{
		// Angle of the movement in degrees, normalized to [0, 360)
		return (((Math.atan2(oldY - newY, newX - oldX) + Math.PI) * 180.0 / Math.PI) + 180.0) % 360.0;
	}
}

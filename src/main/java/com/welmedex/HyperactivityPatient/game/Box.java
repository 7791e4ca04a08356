/*
 * Holds the display state of one grid cell, which MyAdapter reads when it binds that cell. The
 * state is four side flags, four flags that pick which of two views draws each closed side, and
 * four corner-marker flags. Every accessor is a plain getter or setter with no checks, so any mix
 * of flags can be set, and MyAdapter decides what each mix looks like.
 */
package com.welmedex.HyperactivityPatient.game;

public class Box {
	private int position_left;
	private int position_right;
	private int position_up;
	private int position_down;
	private int position_center;
	/**
	 * These default to true, which MyAdapter treats as an open side: both views for that side stay
	 * hidden until the flag is set to false.
	 */
	private boolean toLeft = true;
	private boolean toRight = true;
	private boolean toUp = true;
	private boolean toDown = true;
	/**
	 * Read only when the matching to- flag is false. True shows the side's _one view and false
	 * shows its _half view, for each of the four sides.
	 */
	private boolean one_left = true;
	private boolean one_right = true;
	private boolean one_up = true;
	private boolean one_down = true;
	/**
	 * Corner markers start hidden, and MyAdapter shows a corner view only while its need_ flag is
	 * true.
	 */
	private boolean need_topleft = false;
	private boolean need_topright = false;
	private boolean need_bottomleft = false;
	private boolean need_bottomright = false;
	
	public boolean isToLeft() {
		return toLeft;
	}
	public void setToLeft(boolean toLeft) {
		this.toLeft = toLeft;
	}
	public boolean isToRight() {
		return toRight;
	}
	public void setToRight(boolean toRight) {
		this.toRight = toRight;
	}
	public boolean isToUp() {
		return toUp;
	}
	public void setToUp(boolean toUp) {
		this.toUp = toUp;
	}
	public boolean isToDown() {
		return toDown;
	}
	public void setToDown(boolean toDown) {
		this.toDown = toDown;
	}
	public boolean isOne_left() {
		return one_left;
	}
	public void setOne_left(boolean isOne_left) {
		this.one_left = isOne_left;
	}
	public boolean isOne_right() {
		return one_right;
	}
	public void setOne_right(boolean isOne_right) {
		this.one_right = isOne_right;
	}
	public boolean isOne_up() {
		return one_up;
	}
	public void setOne_up(boolean isOne_up) {
		this.one_up = isOne_up;
	}
	public boolean isOne_down() {
		return one_down;
	}
	public void setOne_down(boolean isOne_down) {
		this.one_down = isOne_down;
	}
	public boolean isNeed_topleft() {
		return need_topleft;
	}
	public void setNeed_topleft(boolean need_topleft) {
		this.need_topleft = need_topleft;
	}
	public boolean isNeed_topright() {
		return need_topright;
	}
	public void setNeed_topright(boolean need_topright) {
		this.need_topright = need_topright;
	}
	public boolean isNeed_bottomleft() {
		return need_bottomleft;
	}
	public void setNeed_bottomleft(boolean need_bottomleft) {
		this.need_bottomleft = need_bottomleft;
	}
	public boolean isNeed_bottomright() {
		return need_bottomright;
	}
	public void setNeed_bottomright(boolean need_bottomright) {
		this.need_bottomright = need_bottomright;
	}
	
}

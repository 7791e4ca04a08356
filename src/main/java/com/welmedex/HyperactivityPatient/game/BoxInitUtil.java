package com.welmedex.HyperactivityPatient.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and no instance state; every member is a static factory, so nothing here has to
 * be created, initialised or reset between calls.
 */
public class BoxInitUtil {

	public static List<Box> boxinit1() {
		List<Box> list = new ArrayList<>();
		// Clears only toLeft and toUp; no one_ flag is set, so one_left and one_up both keep the
		// Box defaults.
		Box box1 = new Box();
		box1.setToLeft(false);
		box1.setToUp(false);
		list.add(box1);

		// Clears toUp and toRight but only one_right, so one_up stays at its default; boxes 2 to 5
		// alternate between this right-side form and the left-side form used by box3 and box5.
		Box box2 = new Box();
		box2.setToUp(false);
		box2.setToRight(false);
		box2.setOne_right(false);
		list.add(box2);

		Box box3 = new Box();
		box3.setToUp(false);
		box3.setToLeft(false);
		box3.setOne_left(false);
		list.add(box3);

		Box box4 = new Box();
		box4.setToUp(false);
		box4.setToRight(false);
		box4.setOne_right(false);
		list.add(box4);

		Box box5 = new Box();
		box5.setToUp(false);
		box5.setToLeft(false);
		box5.setOne_left(false);
		list.add(box5);

		Box box6 = new Box();
		box6.setToUp(false);
		box6.setToRight(false);
		list.add(box6);

		Box box7 = new Box();
		box7.setToRight(false);
		box7.setOne_right(false);
		list.add(box7);

		// Clears three directions together with their three one_ flags, leaving only the upward
		// pair at defaults; boxes 9 to 11 that follow each clear both horizontal pairs.
		Box box8 = new Box();
		box8.setToLeft(false);
		box8.setToDown(false);
		box8.setToRight(false);
		box8.setOne_right(false);
		box8.setOne_left(false);
		box8.setOne_down(false);
		list.add(box8);

		Box box9 = new Box();
		box9.setToLeft(false);
		box9.setToRight(false);
		box9.setOne_left(false);
		box9.setOne_right(false);
		list.add(box9);

		Box box10 = new Box();
		box10.setToLeft(false);
		box10.setToRight(false);
		box10.setOne_left(false);
		box10.setOne_right(false);
		list.add(box10);

		Box box11 = new Box();
		box11.setToLeft(false);
		box11.setToRight(false);
		box11.setOne_left(false);
		box11.setOne_right(false);
		list.add(box11);

		Box box12 = new Box();
		box12.setToLeft(false);
		box12.setToDown(false);
		box12.setOne_left(false);
		box12.setOne_down(false);
		list.add(box12);

		// First box in this layout to raise a need_ flag; it clears toLeft but not one_left,
		// whereas box17 below combines need_topright with both left flags cleared.
		Box box13 = new Box();
		box13.setToLeft(false);
		box13.setNeed_topright(true);
		list.add(box13);

		Box box14 = new Box();
		box14.setToRight(false);
		box14.setOne_right(false);
		box14.setToUp(false);
		box14.setOne_up(false);
		list.add(box14);

		Box box15 = new Box();
		box15.setToLeft(false);
		box15.setToRight(false);
		box15.setOne_left(false);
		box15.setOne_right(false);
		list.add(box15);

		Box box16 = new Box();
		box16.setToLeft(false);
		box16.setToRight(false);
		box16.setOne_left(false);
		box16.setOne_right(false);
		list.add(box16);

		Box box17 = new Box();
		box17.setToLeft(false);
		box17.setOne_left(false);
		box17.setNeed_topright(true);
		list.add(box17);

		Box box18 = new Box();
		box18.setToRight(false);
		box18.setToUp(false);
		box18.setOne_up(false);
		list.add(box18);

		Box box19 = new Box();
		box19.setToLeft(false);
		box19.setToRight(false);
		box19.setOne_right(false);
		list.add(box19);

		Box box20 = new Box();
		box20.setToLeft(false);
		box20.setToRight(false);
		box20.setToDown(false);
		box20.setOne_left(false);
		box20.setOne_right(false);
		box20.setOne_down(false);
		list.add(box20);

		Box box21 = new Box();
		box21.setToLeft(false);
		box21.setToRight(false);
		box21.setOne_left(false);
		box21.setOne_right(false);
		list.add(box21);

		Box box22 = new Box();
		box22.setToLeft(false);
		box22.setToRight(false);
		box22.setOne_left(false);
		box22.setOne_right(false);
		list.add(box22);

		Box box23 = new Box();
		box23.setToLeft(false);
		box23.setToRight(false);
		box23.setOne_left(false);
		box23.setOne_right(false);
		box23.setToDown(false);
		box23.setOne_down(false);
		list.add(box23);

		Box box24 = new Box();
		box24.setToLeft(false);
		box24.setToRight(false);
		box24.setOne_left(false);
		list.add(box24);

		// Passes true to setToRight, the only direction setter in the file called with true;
		// whether that changes anything depends on the value Box starts with.
		Box box25 = new Box();
		box25.setToLeft(false);
		box25.setToRight(true);
		box25.setNeed_topright(true);
		list.add(box25);

		Box box26 = new Box();
		box26.setToRight(false);
		box26.setToUp(false);
		box26.setOne_right(false);
		box26.setOne_up(false);
		list.add(box26);

		Box box27 = new Box();
		box27.setToLeft(false);
		box27.setToRight(false);
		box27.setOne_left(false);
		box27.setOne_right(false);
		list.add(box27);

		Box box28 = new Box();
		box28.setToLeft(false);
		box28.setToRight(false);
		box28.setOne_left(false);
		box28.setOne_right(false);
		list.add(box28);

		Box box29 = new Box();
		box29.setToLeft(false);
		box29.setToUp(false);
		box29.setOne_left(false);
		box29.setOne_up(false);
		list.add(box29);

		// Clears only toRight and raises need_topleft; no one_ flag is set on this box.
		Box box30 = new Box();
		box30.setToRight(false);
		box30.setNeed_topleft(true);
		list.add(box30);

		// The last six entries begin here: box31 clears left, down and right but only one_right,
		// and box36 clears the same three directions but only one_left.
		Box box31 = new Box();
		box31.setToLeft(false);
		box31.setToDown(false);
		box31.setToRight(false);
		box31.setOne_right(false);
		list.add(box31);

		Box box32 = new Box();
		box32.setToLeft(false);
		box32.setOne_left(false);
		box32.setToDown(false);
		list.add(box32);

		Box box33 = new Box();
		box33.setToDown(false);
		box33.setToRight(false);
		box33.setOne_right(false);
		list.add(box33);

		Box box34 = new Box();
		box34.setToLeft(false);
		box34.setOne_left(false);
		box34.setToDown(false);
		list.add(box34);

		Box box35 = new Box();
		box35.setToDown(false);
		box35.setToRight(false);
		box35.setOne_right(false);
		list.add(box35);

		Box box36 = new Box();
		box36.setToLeft(false);
		box36.setOne_left(false);
		box36.setToDown(false);
		box36.setToRight(false);
		list.add(box36);

		// Returns the mutable ArrayList built above; a caller may add, remove or reorder entries
		// without affecting later calls, which rebuild every box from scratch.
		return list;
	}

	/**
	 * Returns the second layout, built the same way but with a different choice of cleared
	 * directions and raised need_ flags at each position.
	 */
	public static List<Box> boxinit2() {
		List<Box> list = new ArrayList<>();

		// Clears up, left and down, but among the one_ flags only one_down.
		Box box1 = new Box();
		box1.setToLeft(false);
		box1.setToUp(false);
		box1.setToDown(false);
		box1.setOne_down(false);
		list.add(box1);

		// Clears nothing but toUp; box5 below is set the same way, so at these two positions every
		// other flag keeps its default.
		Box box2 = new Box();
		box2.setToUp(false);
		list.add(box2);

		Box box3 = new Box();
		box3.setToUp(false);
		box3.setToRight(false);
		box3.setOne_right(false);
		list.add(box3);

		Box box4 = new Box();
		box4.setToUp(false);
		box4.setToLeft(false);
		box4.setOne_left(false);
		list.add(box4);

		Box box5 = new Box();
		box5.setToUp(false);
		list.add(box5);

		Box box6 = new Box();
		box6.setToUp(false);
		box6.setToRight(false);
		box6.setToDown(false);
		box6.setOne_down(false);
		list.add(box6);

		// Pairs with box12: both clear toUp and one_up and raise a bottom need_ flag on the side
		// not cleared, box7 bottom-right with toLeft cleared and box12 bottom-left with toRight
		// cleared.
		Box box7 = new Box();
		box7.setToUp(false);
		box7.setToLeft(false);
		box7.setOne_up(false);
		box7.setNeed_bottomright(true);
		list.add(box7);

		Box box8 = new Box();
		box8.setToDown(false);
		box8.setToRight(false);
		box8.setOne_right(false);
		box8.setOne_down(false);
		list.add(box8);

		Box box9 = new Box();
		box9.setToLeft(false);
		box9.setToRight(false);
		box9.setOne_left(false);
		box9.setOne_right(false);
		list.add(box9);

		Box box10 = new Box();
		box10.setToLeft(false);
		box10.setToRight(false);
		box10.setOne_left(false);
		box10.setOne_right(false);
		list.add(box10);

		Box box11 = new Box();
		box11.setToLeft(false);
		box11.setToDown(false);
		box11.setOne_left(false);
		box11.setOne_down(false);
		list.add(box11);

		Box box12 = new Box();
		box12.setToUp(false);
		box12.setToRight(false);
		box12.setOne_up(false);
		box12.setNeed_bottomleft(true);
		list.add(box12);

		Box box13 = new Box();
		box13.setToLeft(false);
		box13.setToRight(false);
		box13.setOne_right(false);
		list.add(box13);

		Box box14 = new Box();
		box14.setToLeft(false);
		box14.setToUp(false);
		box14.setToDown(false);
		box14.setOne_left(false);
		box14.setOne_up(false);
		box14.setOne_down(false);
		list.add(box14);

		// Raises two need_ flags at once, topleft and bottomleft, while clearing the right pair;
		// box16 next is its mirror with both right-hand need_ flags and the left pair cleared.
		// These are the only two boxes in the file with two need_ flags set.
		Box box15 = new Box();
		box15.setToRight(false);
		box15.setOne_right(false);
		box15.setNeed_topleft(true);
		box15.setNeed_bottomleft(true);
		list.add(box15);

		Box box16 = new Box();
		box16.setToLeft(false);
		box16.setOne_left(false);
		box16.setNeed_topright(true);
		box16.setNeed_bottomright(true);
		list.add(box16);

		// Clears three directions with all three matching one_ flags, leaving only the left pair
		// at defaults; box14 above does the same for left, up and down, leaving the right pair.
		Box box17 = new Box();
		box17.setToUp(false);
		box17.setToRight(false);
		box17.setToDown(false);
		box17.setOne_up(false);
		box17.setOne_right(false);
		box17.setOne_down(false);
		list.add(box17);

		Box box18 = new Box();
		box18.setToRight(false);
		box18.setToLeft(false);
		box18.setOne_left(false);
		list.add(box18);

		Box box19 = new Box();
		box19.setToLeft(false);
		box19.setToDown(false);
		box19.setOne_down(false);
		box19.setNeed_topright(true);
		list.add(box19);

		Box box20 = new Box();
		box20.setToRight(false);
		box20.setToUp(false);
		box20.setOne_right(false);
		box20.setOne_up(false);
		box20.setNeed_bottomleft(true);
		list.add(box20);

		Box box21 = new Box();
		box21.setToLeft(false);
		box21.setToRight(false);
		box21.setOne_left(false);
		box21.setOne_right(false);
		list.add(box21);

		Box box22 = new Box();
		box22.setToLeft(false);
		box22.setToRight(false);
		box22.setOne_left(false);
		box22.setOne_right(false);
		list.add(box22);

		Box box23 = new Box();
		box23.setToLeft(false);
		box23.setToUp(false);
		box23.setOne_left(false);
		box23.setOne_up(false);
		box23.setNeed_bottomright(true);
		list.add(box23);

		Box box24 = new Box();
		box24.setToRight(false);
		box24.setToDown(false);
		box24.setOne_right(false);
		box24.setOne_down(false);
		box24.setNeed_topleft(true);
		list.add(box24);

		Box box25 = new Box();
		box25.setToLeft(false);
		box25.setToUp(false);
		box25.setToRight(false);
		box25.setOne_up(false);
		box25.setOne_right(false);
		list.add(box25);

		// Boxes 26 to 29 all clear both horizontal pairs, the longest run of identical settings in
		// this layout.
		Box box26 = new Box();
		box26.setToRight(false);
		box26.setToLeft(false);
		box26.setOne_left(false);
		box26.setOne_right(false);
		list.add(box26);

		Box box27 = new Box();
		box27.setToLeft(false);
		box27.setToRight(false);
		box27.setOne_left(false);
		box27.setOne_right(false);
		list.add(box27);

		Box box28 = new Box();
		box28.setToLeft(false);
		box28.setToRight(false);
		box28.setOne_left(false);
		box28.setOne_right(false);
		list.add(box28);

		Box box29 = new Box();
		box29.setToLeft(false);
		box29.setToRight(false);
		box29.setOne_left(false);
		box29.setOne_right(false);
		list.add(box29);

		Box box30 = new Box();
		box30.setToUp(false);
		box30.setToLeft(false);
		box30.setToRight(false);
		box30.setOne_up(false);
		box30.setOne_left(false);
		box30.setOne_right(false);
		list.add(box30);

		Box box31 = new Box();
		box31.setToDown(false);
		box31.setToLeft(false);
		list.add(box31);

		Box box32 = new Box();
		box32.setToRight(false);
		box32.setOne_right(false);
		box32.setToDown(false);
		list.add(box32);

		Box box33 = new Box();
		box33.setToLeft(false);
		box33.setToDown(false);
		box33.setOne_left(false);
		list.add(box33);

		Box box34 = new Box();
		box34.setToRight(false);
		box34.setOne_right(false);
		box34.setToDown(false);
		list.add(box34);

		Box box35 = new Box();
		box35.setToLeft(false);
		box35.setToDown(false);
		box35.setOne_left(false);
		list.add(box35);

		Box box36 = new Box();
		box36.setToDown(false);
		box36.setToRight(false);
		list.add(box36);


		return list;
	}
	
	/**
	 * Returns the third layout. boxinit4 repeats this method's box1 to box6 exactly, so editing
	 * any of them here leaves the opening six entries of the two layouts different.
	 */
	public static List<Box> boxinit3() {
		List<Box> list = new ArrayList<>();
		
		// Clears toLeft and toUp with no one_ flags and raises need_bottomright; box6 mirrors it
		// with toRight cleared and need_bottomleft raised.
		Box box1 = new Box();
		box1.setToLeft(false);
		box1.setToUp(false);
		box1.setNeed_bottomright(true);
		list.add(box1);

		Box box2 = new Box();
		box2.setToUp(false);
		box2.setToDown(false);
		box2.setOne_down(false);
		list.add(box2);

		Box box3 = new Box();
		box3.setToUp(false);
		box3.setToRight(false);
		box3.setOne_right(false);
		list.add(box3);

		Box box4 = new Box();
		box4.setToUp(false);
		box4.setToLeft(false);
		box4.setOne_left(false);
		list.add(box4);

		Box box5 = new Box();
		box5.setToUp(false);
		box5.setToDown(false);
		box5.setOne_down(false);
		list.add(box5);

		Box box6 = new Box();
		box6.setToUp(false);
		box6.setToRight(false);
		box6.setNeed_bottomleft(true);
		list.add(box6);

		Box box7 = new Box();
		box7.setToRight(false);
		box7.setToLeft(false);
		box7.setToDown(false);
		box7.setOne_right(false);
		box7.setOne_down(false);
		list.add(box7);

		Box box8 = new Box();
		box8.setToUp(false);
		box8.setToLeft(false);
		box8.setOne_left(false);
		box8.setOne_up(false);
		list.add(box8);

		// box9 and box10 each clear a single side with its one_ flag, box9 the right and box10 the
		// left, leaving up and down at defaults.
		Box box9 = new Box();
		box9.setToRight(false);
		box9.setOne_right(false);
		list.add(box9);

		Box box10 = new Box();
		box10.setToLeft(false);
		box10.setOne_left(false);
		list.add(box10);

		Box box11 = new Box();
		box11.setToUp(false);
		box11.setToRight(false);
		box11.setOne_up(false);
		box11.setOne_right(false);
		list.add(box11);

		Box box12 = new Box();
		box12.setToLeft(false);
		box12.setToDown(false);
		box12.setOne_left(false);
		box12.setOne_down(false);
		list.add(box12);

		Box box13 = new Box();
		box13.setToLeft(false);
		box13.setToUp(false);
		box13.setOne_up(false);
		list.add(box13);

		Box box14 = new Box();
		box14.setToRight(false);
		box14.setOne_right(false);
		box14.setNeed_topleft(true);
		list.add(box14);

		Box box15 = new Box();
		box15.setToRight(false);
		box15.setToLeft(false);
		box15.setToDown(false);
		box15.setOne_left(false);
		box15.setOne_right(false);
		box15.setOne_down(false);
		list.add(box15);

		Box box16 = new Box();
		box16.setToRight(false);
		box16.setToLeft(false);
		box16.setToDown(false);
		box16.setOne_left(false);
		box16.setOne_right(false);
		box16.setOne_down(false);
		list.add(box16);

		Box box17 = new Box();
		box17.setToLeft(false);
		box17.setOne_left(false);
		box17.setNeed_topright(true);
		list.add(box17);

		Box box18 = new Box();
		box18.setToUp(false);
		box18.setToRight(false);
		box18.setOne_up(false);
		box18.setOne_right(false);
		list.add(box18);

		Box box19 = new Box();
		box19.setToLeft(false);
		box19.setToRight(false);
		box19.setOne_left(false);
		box19.setOne_right(false);
		list.add(box19);

		Box box20 = new Box();
		box20.setToRight(false);
		box20.setToLeft(false);
		box20.setToDown(false);
		box20.setOne_right(false);
		box20.setOne_left(false);
		box20.setOne_down(false);
		list.add(box20);

		Box box21 = new Box();
		box21.setToLeft(false);
		box21.setToUp(false);
		box21.setOne_left(false);
		box21.setOne_up(false);
		list.add(box21);

		Box box22 = new Box();
		box22.setToUp(false);
		box22.setToRight(false);
		box22.setOne_up(false);
		box22.setOne_right(false);
		list.add(box22);

		// Clears left, right and down with all three one_ flags and also raises need_bottomright;
		// in this method it is the only box that combines three cleared directions with a need_
		// flag.
		Box box23 = new Box();
		box23.setToLeft(false);
		box23.setToRight(false);
		box23.setToDown(false);
		box23.setOne_left(false);
		box23.setOne_right(false);
		box23.setOne_down(false);
		box23.setNeed_bottomright(true);
		list.add(box23);

		Box box24 = new Box();
		box24.setToRight(false);
		box24.setToLeft(false);
		box24.setOne_left(false);
		list.add(box24);

		// Set like box17 above, clearing toLeft and raising need_topright, except that one_left is
		// not set here and keeps its default.
		Box box25 = new Box();
		box25.setToLeft(false);
		box25.setNeed_topright(true);
		list.add(box25);

		Box box26 = new Box();
		box26.setToRight(false);
		box26.setToUp(false);
		box26.setOne_right(false);
		box26.setOne_up(false);
		list.add(box26);

		Box box27 = new Box();
		box27.setToLeft(false);
		box27.setToRight(false);
		box27.setOne_left(false);
		box27.setOne_right(false);
		list.add(box27);

		Box box28 = new Box();
		box28.setToLeft(false);
		box28.setToRight(false);
		box28.setOne_left(false);
		box28.setOne_right(false);
		list.add(box28);

		Box box29 = new Box();
		box29.setToLeft(false);
		box29.setToUp(false);
		box29.setOne_left(false);
		box29.setOne_up(false);
		list.add(box29);

		Box box30 = new Box();
		box30.setNeed_topleft(true);
		box30.setToRight(false);
		list.add(box30);

		Box box31 = new Box();
		box31.setToDown(false);
		box31.setToLeft(false);
		box31.setToRight(false);
		box31.setOne_right(false);
		list.add(box31);

		Box box32 = new Box();
		box32.setToLeft(false);
		box32.setToDown(false);
		box32.setOne_left(false);
		list.add(box32);

		Box box33 = new Box();
		box33.setToRight(false);
		box33.setToDown(false);
		box33.setOne_right(false);
		list.add(box33);

		Box box34 = new Box();
		box34.setToLeft(false);
		box34.setOne_left(false);
		box34.setToDown(false);
		list.add(box34);

		Box box35 = new Box();
		box35.setToRight(false);
		box35.setToDown(false);
		box35.setOne_right(false);
		list.add(box35);

		Box box36 = new Box();
		box36.setToDown(false);
		box36.setToRight(false);
		box36.setToLeft(false);
		box36.setOne_left(false);
		list.add(box36);
		
		return list;
	}

	public static List<Box> boxinit4() {
		List<Box> list = new ArrayList<>();
		
		// Identical to box1 of boxinit3, and box2 to box6 that follow likewise match their
		// counterparts there call for call.
		Box box1 = new Box();
		box1.setToLeft(false);
		box1.setToUp(false);
		box1.setNeed_bottomright(true);
		list.add(box1);

		Box box2 = new Box();
		box2.setToUp(false);
		box2.setToDown(false);
		box2.setOne_down(false);
		list.add(box2);

		Box box3 = new Box();
		box3.setToUp(false);
		box3.setToRight(false);
		box3.setOne_right(false);
		list.add(box3);

		Box box4 = new Box();
		box4.setToUp(false);
		box4.setToLeft(false);
		box4.setOne_left(false);
		list.add(box4);

		Box box5 = new Box();
		box5.setToUp(false);
		box5.setToDown(false);
		box5.setOne_down(false);
		list.add(box5);

		Box box6 = new Box();
		box6.setToUp(false);
		box6.setToRight(false);
		box6.setNeed_bottomleft(true);
		list.add(box6);

		Box box7 = new Box();
		box7.setToRight(false);
		box7.setToLeft(false);
		box7.setOne_right(false);
		list.add(box7);

		Box box8 = new Box();
		box8.setToUp(false);
		box8.setToLeft(false);
		box8.setOne_left(false);
		box8.setOne_up(false);
		list.add(box8);

		Box box9 = new Box();
		box9.setToRight(false);
		box9.setToDown(false);
		box9.setOne_right(false);
		box9.setOne_down(false);
		list.add(box9);

		Box box10 = new Box();
		box10.setToLeft(false);
		box10.setToDown(false);
		box10.setOne_left(false);
		box10.setOne_down(false);
		list.add(box10);

		Box box11 = new Box();
		box11.setToUp(false);
		box11.setToRight(false);
		box11.setOne_up(false);
		box11.setOne_right(false);
		list.add(box11);

		Box box12 = new Box();
		box12.setToLeft(false);
		box12.setToRight(false);
		box12.setOne_left(false);
		list.add(box12);

		Box box13 = new Box();
		box13.setToLeft(false);
		box13.setToRight(false);
		box13.setOne_right(false);
		list.add(box13);

		Box box14 = new Box();
		box14.setToLeft(false);
		box14.setToDown(false);
		box14.setOne_left(false);
		box14.setOne_down(false);
		list.add(box14);

		// With box16, forms a mirrored pair: each clears up and one side along with both matching
		// one_ flags and raises the bottom need_ flag on the opposite side.
		Box box15 = new Box();
		box15.setToRight(false);
		box15.setToUp(false);
		box15.setOne_right(false);
		box15.setOne_up(false);
		box15.setNeed_bottomleft(true);
		list.add(box15);

		Box box16 = new Box();
		box16.setToLeft(false);
		box16.setToUp(false);
		box16.setOne_left(false);
		box16.setOne_up(false);
		box16.setNeed_bottomright(true);
		list.add(box16);

		Box box17 = new Box();
		box17.setToRight(false);
		box17.setToDown(false);
		box17.setOne_right(false);
		box17.setOne_down(false);
		list.add(box17);

		Box box18 = new Box();
		box18.setToLeft(false);
		box18.setToRight(false);
		box18.setOne_left(false);
		box18.setOne_right(false);
		list.add(box18);

		Box box19 = new Box();
		box19.setToLeft(false);
		box19.setToDown(false);
		box19.setOne_left(false);
		box19.setOne_down(false);
		box19.setNeed_topright(true);
		list.add(box19);

		Box box20 = new Box();
		box20.setToRight(false);
		box20.setToUp(false);
		box20.setOne_right(false);
		box20.setOne_up(false);
		list.add(box20);

		Box box21 = new Box();
		box21.setToLeft(false);
		box21.setToRight(false);
		box21.setOne_left(false);
		box21.setOne_right(false);
		list.add(box21);

		Box box22 = new Box();
		box22.setToLeft(false);
		box22.setToRight(false);
		box22.setOne_right(false);
		box22.setOne_left(false);
		list.add(box22);

		Box box23 = new Box();
		box23.setToLeft(false);
		box23.setToUp(false);
		box23.setOne_left(false);
		box23.setOne_up(false);
		list.add(box23);

		Box box24 = new Box();
		box24.setToRight(false);
		box24.setToDown(false);
		box24.setOne_down(false);
		box24.setNeed_topleft(true);
		list.add(box24);

		Box box25 = new Box();
		box25.setToLeft(false);
		box25.setToUp(false);
		box25.setOne_up(false);
		list.add(box25);

		Box box26 = new Box();
		box26.setToRight(false);
		box26.setToDown(false);
		box26.setOne_right(false);
		box26.setOne_down(false);
		list.add(box26);

		Box box27 = new Box();
		box27.setToLeft(false);
		box27.setToDown(false);
		box27.setOne_left(false);
		box27.setOne_down(false);
		list.add(box27);

		Box box28 = new Box();
		box28.setToRight(false);
		box28.setToDown(false);
		box28.setOne_right(false);
		box28.setOne_down(false);
		list.add(box28);

		Box box29 = new Box();
		box29.setToLeft(false);
		box29.setToDown(false);
		box29.setOne_left(false);
		box29.setOne_down(false);
		list.add(box29);

		Box box30 = new Box();
		box30.setToRight(false);
		box30.setToUp(false);
		box30.setOne_up(false);
		list.add(box30);

		Box box31 = new Box();
		box31.setToDown(false);
		box31.setToLeft(false);
		list.add(box31);

		Box box32 = new Box();
		box32.setToUp(false);
		box32.setToDown(false);
		box32.setOne_up(false);
		list.add(box32);

		// box33 and box34 mirror each other: each clears up, down and one side, and sets the one_
		// flags only for up and that side, so one_down stays at its default on both.
		Box box33 = new Box();
		box33.setToUp(false);
		box33.setToRight(false);
		box33.setToDown(false);
		box33.setOne_right(false);
		box33.setOne_up(false);
		list.add(box33);

		Box box34 = new Box();
		box34.setToLeft(false);
		box34.setToUp(false);
		box34.setToDown(false);
		box34.setOne_left(false);
		box34.setOne_up(false);
		list.add(box34);

		Box box35 = new Box();
		box35.setToUp(false);
		box35.setToDown(false);
		box35.setOne_up(false);
		list.add(box35);

		Box box36 = new Box();
		box36.setToDown(false);
		box36.setToRight(false);
		list.add(box36);

		return list;
	}
	
	
	/**
	 * Returns the fifth layout. Ten of its boxes raise a need_ flag, including two in the last six
	 * entries, box33 and box34, where none of the other layouts raises any.
	 */
	public static List<Box> boxinit5() {
		List<Box> list = new ArrayList<>();
		
		// Unlike box1 of boxinit3 and boxinit4, raises no need_ flag; only toLeft and toUp are
		// cleared.
		Box box1 = new Box();
		box1.setToLeft(false);
		box1.setToUp(false);
		list.add(box1);

		Box box2 = new Box();
		box2.setToUp(false);
		list.add(box2);

		// box3 and box4 mirror each other, each clearing up, down and one side, with the one_
		// flags for that side and for down but not for up.
		Box box3 = new Box();
		box3.setToUp(false);
		box3.setToRight(false);
		box3.setToDown(false);
		box3.setOne_right(false);
		box3.setOne_down(false);
		list.add(box3);

		Box box4 = new Box();
		box4.setToUp(false);
		box4.setToLeft(false);
		box4.setToDown(false);
		box4.setOne_left(false);
		box4.setOne_down(false);
		list.add(box4);

		Box box5 = new Box();
		box5.setToUp(false);
		list.add(box5);

		Box box6 = new Box();
		box6.setToUp(false);
		box6.setToRight(false);
		list.add(box6);

		Box box7 = new Box();
		box7.setToRight(false);
		box7.setToLeft(false);
		box7.setOne_right(false);
		list.add(box7);

		Box box8 = new Box();
		box8.setToLeft(false);
		box8.setToDown(false);
		box8.setOne_left(false);
		box8.setOne_down(false);
		list.add(box8);

		// box9 and box10 form a mirrored pair that clears up and one side with both matching one_
		// flags and raises the bottom need_ flag on the opposite side, the same shape as box15 and
		// box16 of boxinit4.
		Box box9 = new Box();
		box9.setToRight(false);
		box9.setToUp(false);
		box9.setOne_right(false);
		box9.setOne_up(false);
		box9.setNeed_bottomleft(true);
		list.add(box9);

		Box box10 = new Box();
		box10.setToLeft(false);
		box10.setToUp(false);
		box10.setOne_left(false);
		box10.setOne_up(false);
		box10.setNeed_bottomright(true);
		list.add(box10);

		Box box11 = new Box();
		box11.setToDown(false);
		box11.setToRight(false);
		box11.setOne_down(false);
		box11.setOne_right(false);
		list.add(box11);

		Box box12 = new Box();
		box12.setToLeft(false);
		box12.setToRight(false);
		box12.setOne_left(false);
		list.add(box12);

		Box box13 = new Box();
		box13.setToLeft(false);
		box13.setToDown(false);
		box13.setOne_down(false);
		box13.setNeed_topright(true);
		list.add(box13);

		Box box14 = new Box();
		box14.setToUp(false);
		box14.setToRight(false);
		box14.setOne_right(false);
		box14.setOne_up(false);
		box14.setNeed_bottomleft(true);
		list.add(box14);

		Box box15 = new Box();
		box15.setToRight(false);
		box15.setToLeft(false);
		box15.setOne_right(false);
		box15.setOne_left(false);
		list.add(box15);

		// Clears both horizontal pairs and still raises need_bottomright, so up and down are the
		// only directions left at their defaults.
		Box box16 = new Box();
		box16.setToLeft(false);
		box16.setToRight(false);
		box16.setOne_left(false);
		box16.setOne_right(false);
		box16.setNeed_bottomright(true);
		list.add(box16);

		Box box17 = new Box();
		box17.setToUp(false);
		box17.setToLeft(false);
		box17.setOne_up(false);
		box17.setOne_left(false);
		box17.setNeed_bottomright(true);
		list.add(box17);

		Box box18 = new Box();
		box18.setToRight(false);
		box18.setToDown(false);
		box18.setOne_down(false);
		box18.setNeed_topleft(true);
		list.add(box18);

		Box box19 = new Box();
		box19.setToRight(false);
		box19.setToUp(false);
		box19.setOne_up(false);
		box19.setOne_right(false);
		box19.setNeed_topright(true);
		list.add(box19);

		Box box20 = new Box();
		box20.setToRight(false);
		box20.setToLeft(false);
		box20.setOne_right(false);
		box20.setOne_left(false);
		list.add(box20);

		Box box21 = new Box();
		box21.setToLeft(false);
		box21.setToRight(false);
		box21.setOne_left(false);
		box21.setOne_right(false);
		list.add(box21);

		Box box22 = new Box();
		box22.setToLeft(false);
		box22.setToRight(false);
		box22.setOne_right(false);
		box22.setOne_left(false);
		list.add(box22);

		Box box23 = new Box();
		box23.setToLeft(false);
		box23.setToRight(false);
		box23.setOne_left(false);
		box23.setOne_right(false);
		list.add(box23);

		Box box24 = new Box();
		box24.setToUp(false);
		box24.setToLeft(false);
		box24.setOne_up(false);
		box24.setOne_left(false);
		list.add(box24);

		Box box25 = new Box();
		box25.setToLeft(false);
		box25.setToDown(false);
		box25.setOne_down(false);
		list.add(box25);

		Box box26 = new Box();
		box26.setToRight(false);
		box26.setToDown(false);
		box26.setOne_right(false);
		box26.setOne_down(false);
		list.add(box26);

		Box box27 = new Box();
		box27.setToLeft(false);
		box27.setToRight(false);
		box27.setOne_left(false);
		box27.setOne_right(false);
		list.add(box27);

		Box box28 = new Box();
		box28.setToRight(false);
		box28.setToLeft(false);
		box28.setOne_right(false);
		box28.setOne_left(false);
		list.add(box28);

		Box box29 = new Box();
		box29.setToLeft(false);
		box29.setToDown(false);
		box29.setOne_left(false);
		box29.setOne_down(false);
		list.add(box29);

		Box box30 = new Box();
		box30.setToRight(false);
		box30.setToDown(false);
		box30.setOne_down(false);
		list.add(box30);

		Box box31 = new Box();
		box31.setToDown(false);
		box31.setToLeft(false);
		box31.setToUp(false);
		box31.setOne_up(false);
		list.add(box31);

		Box box32 = new Box();
		box32.setToUp(false);
		box32.setToDown(false);
		box32.setOne_up(false);
		list.add(box32);

		Box box33 = new Box();
		box33.setToDown(false);
		box33.setNeed_topleft(true);
		list.add(box33);

		Box box34 = new Box();
		box34.setToDown(false);
		box34.setNeed_topright(true);
		list.add(box34);

		Box box35 = new Box();
		box35.setToUp(false);
		box35.setToDown(false);
		box35.setOne_up(false);
		list.add(box35);

		// Last entry, at index 35: clears down, right and up, with one_up as its only one_ flag.
		Box box36 = new Box();
		box36.setToDown(false);
		box36.setToRight(false);
		box36.setToUp(false);
		box36.setOne_up(false);
		list.add(box36);

		// Returns the list; like the other four methods it always holds exactly 36 entries,
		// because every add call runs unconditionally.
		return list;
	}
}

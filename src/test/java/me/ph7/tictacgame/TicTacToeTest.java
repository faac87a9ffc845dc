/*
 * Robolectric tests of MainActivity's tic-tac-toe game, driven only by button clicks: cells are
 * numbered 0 to 8 through IDS, the status line comes from textView, and refresh starts a new game
 * with X to move.
 */
package me.ph7.tictacgame;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TicTacToeTest {

    /**
     * Index c is cell c as the tests use it: X on 0, 1 and 2 makes a line.
     */
    private static final int[] IDS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    private MainActivity game;

    @Before
    public void start() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int... cells) {
        for (int c : cells) game.findViewById(IDS[c]).performClick();
    }

    private String cell(int c) {
        return ((Button) game.findViewById(IDS[c])).getText().toString();
    }

    private String status() {
        return ((TextView) game.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void aFullLineWinsAndEndsTheGame() {
        // X takes 0, 1, 2 and O takes 3, 4; after the win, a tap on 5 leaves it empty and the
        // status unchanged.
        tap(0, 3, 1, 4, 2);
        assertEquals("Player X wins!", status());
        tap(5);
        assertEquals("", cell(5));
        assertEquals("Player X wins!", status());

        game.findViewById(R.id.refresh).performClick();
        // X takes 0, 1, 3 and O takes 2, 4, 6, a diagonal.
        tap(0, 2, 1, 4, 3, 6);
        assertEquals("Player O wins!", status());
    }

    @Test
    public void fullBoardIsADrawUnlessTheLastMoveWins() {
        // After eight moves X holds 0, 2, 3, 7 and O holds 1, 4, 5, 6, with no line; X's 8 fills
        // the board without a line, so the game is a draw.
        tap(0, 1, 2, 4, 3, 5, 7, 6);
        assertEquals("Player X's turn", status());
        tap(8);
        assertEquals("Draw", status());

        game.findViewById(R.id.refresh).performClick();
        // X's ninth move completes 0, 4, 8, so the win is reported although the board is full.
        tap(0, 1, 2, 3, 4, 6, 5, 7, 8);
        assertEquals("Player X wins!", status());
    }

    @Test
    public void tapOnATakenCellChangesNothing() {
        // The second tap on 0 is ignored, so the turn stays with O.
        tap(0, 0);
        assertEquals("X", cell(0));
        assertEquals("Player O's turn", status());
    }

    @Test
    public void refreshClearsTheBoardAndGivesXTheTurn() {
        tap(0, 1, 2);
        game.findViewById(R.id.refresh).performClick();
        for (int c = 0; c < 9; c++) assertEquals("", cell(c));
        assertEquals("Player X's turn", status());
        tap(4);
        assertEquals("X", cell(4));
    }
}

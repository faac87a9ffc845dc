package me.ph7.tictacgame;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Tic-tac-toe for two players on one device: X moves first, then O, in turns. */
public class MainActivity extends AppCompatActivity {

    private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
    private final Button[] cells = new Button[9];
    private final char[] board = new char[9];
    private char turn;
    private boolean over;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tik_toe);
        status = findViewById(R.id.textView);
        int[] ids = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (int i = 0; i < 9; i++) {
            final int cell = i;
            cells[i] = findViewById(ids[i]);
            cells[i].setOnClickListener(v -> play(cell));
        }
        findViewById(R.id.refresh).setOnClickListener(v -> reset());
        reset();
    }

    private void reset() {
        for (int i = 0; i < 9; i++) {
            board[i] = 0;
            cells[i].setText("");
        }
        turn = 'X';
        over = false;
        status.setText("Player X's turn");
    }

    private void play(int cell) {
        if (over || board[cell] != 0) return;
        board[cell] = turn;
        cells[cell].setText(String.valueOf(turn));
        cells[cell].setTextColor(turn == 'X' ? Color.parseColor("#C62828") : Color.parseColor("#1565C0"));
        if (wins()) {
            over = true;
            status.setText("Player " + turn + " wins!");
        } else if (new String(board).indexOf(0) < 0) {
            over = true;
            status.setText("Draw");
        } else {
            turn = turn == 'X' ? 'O' : 'X';
            status.setText("Player " + turn + "'s turn");
        }
    }

    private boolean wins() {
        for (int[] l : LINES) {
            if (board[l[0]] == turn && board[l[1]] == turn && board[l[2]] == turn) return true;
        }
        return false;
    }
}

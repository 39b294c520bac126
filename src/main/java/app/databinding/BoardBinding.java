package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dk.calrinix.mastermind.R;

/**
 * Views of the board (layout board): the rows in board inside the scrolling boardView, the option
 * colours, the check button and the code row in statusBinding.
 */
public final class BoardBinding {
    public final CoordinatorLayout boardLayout;
    public final ScrollView boardView;
    public final LinearLayout board;
    public final LinearLayout options;
    public final Button checkButton;
    public final StatusBinding statusBinding;

    public BoardBinding(View root) {
        this.boardLayout = (CoordinatorLayout) root;
        this.boardView = root.findViewById(R.id.board_view);
        this.board = root.findViewById(R.id.board_rows);
        this.options = root.findViewById(R.id.board_options);
        this.checkButton = root.findViewById(R.id.board_check);
        this.statusBinding = new StatusBinding(root.findViewById(R.id.board_status));
    }

    /**
     * The code row above the board: where the code maker sets the code, and where the code shows
     * when a round is over. button hands the code maker's code over.
     */
    public static final class StatusBinding {
        public final LinearLayout root;
        public final LinearLayout code;
        public final Button button;

        public StatusBinding(LinearLayout root) {
            this.root = root;
            this.code = root.findViewById(R.id.board_code);
            this.button = root.findViewById(R.id.board_done);
        }
    }
}

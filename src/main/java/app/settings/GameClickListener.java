package app.settings;

import android.view.View;

import app.actions.PostedGameAction;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.databinding.BoardBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import dk.calrinix.mastermind.R;

import java.util.LinkedHashSet;

/**
 * One click handler shared by several board buttons. topRow picks the action, and any value
 * outside 0 to 3 resets the game just as 1 does.
 */
public final class GameClickListener implements View.OnClickListener {
    public final int topRow;
    public final BoardFragment this$0;

    public GameClickListener(int i, BoardFragment boardFragment) {
        this.topRow = i;
        this.this$0 = boardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.topRow) {
            case 0:
                BoardFragment boardFragment = this.this$0;
                int i = boardFragment.numberOfColumns;
                // Case 0 hands the code maker's code to the codebreaker. Every column must hold a
                // colour other than emptyColor. This check runs before the uniqueness test, so an
                // empty slot is reported as incomplete, not as a duplicate.
                for (int i2 = 0; i2 < i; i2++) {
                    int[] answer = boardFragment.correctAnswer;
                    if (answer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("correctAnswer");
                        throw null;
                    }
                    if (answer[i2] == boardFragment.emptyColor) {
                        String string = boardFragment.getString(2131821110);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.two_p…er_incomplete_code_error)");
                        boardFragment.showSnackbarWithDuration(string, 0);
                        return;
                    }
                }
                if (boardFragment.uniqueColors) {
                    int[] answerColors = boardFragment.correctAnswer;
                    if (answerColors == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("correctAnswer");
                        throw null;
                    }
                    // With uniqueColors, the set drops repeats. For example, 4 columns holding 1,
                    // 2, 2, 3 give 3 distinct values, which differs from 4, so the code is
                    // rejected.
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(answerColors.length));
                    ArraysKt.toCollection(answerColors, linkedHashSet);
                    if (CollectionsKt.distinct(linkedHashSet).size() != boardFragment.numberOfColumns) {
                        String string2 = boardFragment.getString(R.string.two_player_invalid_code_error);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.two_player_invalid_code_error)");
                        boardFragment.showSnackbarWithDuration(string2, 0);
                        return;
                    }
                }
                // Only a complete, valid code gets here. The mode change, hiding the status view
                // (GONE) and leaving code-maker mode all happen before advanceRow runs.
                boardFragment.gameMode = 3;
                BoardBinding boardBinding = boardFragment.binding;
                Intrinsics.checkNotNull(boardBinding);
                boardBinding.statusBinding.root.setVisibility(8);
                boardFragment.setCodeMakerMode(false);
                boardFragment.advanceRow();
                BoardBinding boardBinding2 = boardFragment.binding;
                Intrinsics.checkNotNull(boardBinding2);
                // Posting runs the action later from the board view's queue, after this click
                // handler has returned.
                boardBinding2.boardView.post(new PostedGameAction(130, 2, boardFragment));
                String string3 = boardFragment.getString(R.string.two_player_codebreaker_text);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.two_player_codebreaker_text)");
                boardFragment.setSubtitle(string3);
                return;
            case 1:
                BoardFragment.resetGame(this.this$0);
                return;
            case 2:
                BoardFragment boardFragment2 = this.this$0;
                Intrinsics.checkNotNullParameter(boardFragment2, "this$0");
                // Case 2 needs snackbar to be initialised. A null field throws instead of being
                // skipped.
                BaseTransientBottomBar baseTransientBar = boardFragment2.snackbar;
                if (baseTransientBar != null) {
                    baseTransientBar.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("snackbar");
                    throw null;
                }
            case 3:
                BoardFragment boardFragment3 = this.this$0;
                Intrinsics.checkNotNullParameter(boardFragment3, "this$0");
                boardFragment3.checkCurrentRow();
                return;
            default:
                BoardFragment.resetGame(this.this$0);
                return;
        }
    }
}

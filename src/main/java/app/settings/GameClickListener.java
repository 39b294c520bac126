/*
 * Handles board button clicks for a BoardFragment: confirming a two-player secret code, resetting
 * the game, dismissing the snackbar or checking the current row. Confirming validates the
 * fragment's correctAnswer first. It switches the fragment to the codebreaker phase only if every
 * check passes. Each failed check shows a snackbar and returns before any field is changed. The
 * fragment's fields are read at click time, not at construction, so one listener stays valid
 * across games.
 */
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
 * One click handler shared by several board buttons. action picks what a click does, and any value
 * outside 0 to 3 resets the game just as 1 does.
 */
public final class GameClickListener implements View.OnClickListener {
    public final int action;
    public final BoardFragment boardFragment;

    public GameClickListener(int action, BoardFragment boardFragment) {
        this.action = action;
        this.boardFragment = boardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Every column below numberOfColumns must hold a colour other than emptyColor; the
                // first empty slot ends the click with an error snackbar. correctAnswer must be
                // set and at least numberOfColumns long.
                int columns = boardFragment.numberOfColumns;
                for (int column = 0; column < columns; column++) {
                    int[] answer = boardFragment.correctAnswer;
                    if (answer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("correctAnswer");
                        throw null;
                    }
                    if (answer[column] == boardFragment.emptyColor) {
                        String message = boardFragment.getString(2131821110);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.two_p…er_incomplete_code_error)");
                        boardFragment.showSnackbarWithDuration(message, 0);
                        return;
                    }
                }
                if (boardFragment.uniqueColors) {
                    int[] answerColors = boardFragment.correctAnswer;
                    if (answerColors == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("correctAnswer");
                        throw null;
                    }
                    // When unique colours are required, the answer's colours go into a set, and
                    // any repeat shrinks it below numberOfColumns. For example, 4 columns with
                    // answer [1, 2, 2, 3] give the set {1, 2, 3} of size 3, so the invalid-code
                    // snackbar is shown.
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(answerColors.length));
                    ArraysKt.toCollection(answerColors, linkedHashSet);
                    if (CollectionsKt.distinct(linkedHashSet).size() != boardFragment.numberOfColumns) {
                        String message = boardFragment.getString(R.string.two_player_invalid_code_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.two_player_invalid_code_error)");
                        boardFragment.showSnackbarWithDuration(message, 0);
                        return;
                    }
                }
                // Once the checks pass, gameMode becomes 3, the status panel is hidden, code-maker
                // mode is turned off and advanceRow moves play on. binding must be non-null here,
                // so the fragment's view must still exist.
                boardFragment.gameMode = 3;
                BoardBinding boardBinding = boardFragment.binding;
                Intrinsics.checkNotNull(boardBinding);
                boardBinding.statusBinding.root.setVisibility(View.GONE);
                boardFragment.setCodeMakerMode(false);
                boardFragment.advanceRow();
                BoardBinding boardBinding2 = boardFragment.binding;
                Intrinsics.checkNotNull(boardBinding2);
                // View.post queues the PostedGameAction to run on the UI thread after this click
                // returns, so it runs after the row has advanced.
                boardBinding2.boardView.post(new PostedGameAction(130, 2, boardFragment));
                String subtitle = boardFragment.getString(R.string.two_player_codebreaker_text);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.two_player_codebreaker_text)");
                boardFragment.setSubtitle(subtitle);
                return;
            case 1:
                BoardFragment.resetGame(this.boardFragment);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(boardFragment, "boardFragment");
                // Dismisses the current snackbar. If none was ever created, the
                // uninitialized-property exception is thrown instead.
                BaseTransientBottomBar baseTransientBar = boardFragment.snackbar;
                if (baseTransientBar != null) {
                    baseTransientBar.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("snackbar");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(boardFragment, "boardFragment");
                boardFragment.checkCurrentRow();
                return;
            default:
                BoardFragment.resetGame(this.boardFragment);
                return;
        }
    }
}

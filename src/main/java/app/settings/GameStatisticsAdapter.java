/*
 * Binds a list of GameStatistics records to card rows in a RecyclerView. onCreateViewHolder
 * inflates the row layout, looks up every required child view, wraps them in a
 * StatisticsRowBinding and hands that to a new GameStatisticsViewHolder; if any view is absent it
 * throws a NullPointerException naming the resource. onBindViewHolder then fills that binding from
 * the record at the given position: the toolbar title comes from the gameId timestamp, the
 * subtitle from won, guesses and seconds, and the detail table from the remaining fields. The
 * holder's context, not the adapter's, supplies the strings at bind time.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.StatisticsRowBinding;
import datetime.DateFormats;
import gamestats.GameStatistics;
import listeners.StatisticsClickListener;
import app.text.TextUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Adapter für die Spiel-Statistiken
 */
public final class GameStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as passed, not copied, so getItemCount and onBindViewHolder always read its
     * current contents.
     */
    public final List<GameStatistics> statistics;
    /**
     * Handed to every holder created in onCreateViewHolder, which later uses it to resolve
     * strings.
     */
    public final Context context;

    public GameStatisticsAdapter(final @NonNull List<GameStatistics> gameStatistics, final Context context) {
        statistics = gameStatistics;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Both casts rely on every holder coming from onCreateViewHolder, which only creates
        // GameStatisticsViewHolder; any other holder type would throw ClassCastException here.
        final StatisticsHolder statisticsHolder = (StatisticsHolder) holder;
        final GameStatistics gameStatistics = statistics.get(position);
        final GameStatisticsViewHolder viewHolder = (GameStatisticsViewHolder) statisticsHolder;
        final StatisticsRowBinding binding = viewHolder.binding;
        final Boolean solved = gameStatistics.won;
        final Long duration = gameStatistics.seconds;
        final Number turns = gameStatistics.guesses;
        // Holders are recycled, so the record is replaced on every bind to match the current
        // position.
        viewHolder.statistics = gameStatistics;
        // Clears child views that a previous record may have left on the recycled board.
        binding.board.removeAllViews();
        final Context holderContext = viewHolder.context;
        // With no holder context the labels stay null, and the summary and subtitle below are
        // built without resources.
        final String colorsLabel = holderContext != null ? holderContext.getString(2131821059) : null;
        final String columnsLabel = holderContext != null ? holderContext.getString(2131821060) : null;
        final String rowsLabel = holderContext != null ? holderContext.getString(2131821094) : null;
        // For 6 colors, 4 columns and 10 rows the builder holds "6 <colors label>, 4 <columns
        // label>, 10", which TextUtil.formatTitle gets together with a space and the rows label.
        final String summary = TextUtil.formatTitle(new StringBuilder().append(gameStatistics.colors).append(" ")
                .append(colorsLabel).append(", ").append(gameStatistics.columns).append(" ")
                .append(columnsLabel).append(", ").append(gameStatistics.rows), " ", rowsLabel);

        String turnsText = null;
        if (turns != null) {
            final int count = turns.intValue();
            final Resources resources = holderContext != null ? holderContext.getResources() : null;
            if (resources != null) {
                // The plural form is chosen from the guess count, and the same count is the format
                // argument, so 1 and 5 guesses can get different wording.
                turnsText = resources.getQuantityString(2131755016, count, turns);
            }
        }
        String durationText = null;
        if (duration != null) {
            final long seconds = duration.longValue();
            final Resources resources = holderContext != null ? holderContext.getResources() : null;
            if (resources != null) {
                // The plural form is chosen from the seconds narrowed to int; for 75 seconds the
                // form for 75 is used and 75 is passed as the argument.
                durationText = resources.getQuantityString(2131755015, (int) seconds, duration);
            }
        }

        final Toolbar toolbar = binding.toolbar;
        final Number timestamp = gameStatistics.gameId;
        final int sdk = Build.VERSION.SDK_INT;
        final Locale locale;
        // API 24 and later expose a locale list, whose first entry is used; older versions only
        // have the single locale field.
        if (sdk >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        // fallback when the localized java.time formatting is unavailable or fails
        final Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
        String title;
        // On API 26 and later gameId is read as epoch milliseconds and shown as a local date-time
        // in the default time zone; any exception from that path falls back to the
        // SimpleDateFormat pattern.
        if (sdk >= Build.VERSION_CODES.O) {
            try {
                title = DateFormats.dateTimeFormatter()
                        .format((TemporalAccessor) LocalDateTime.ofInstant(timestamp != null
                                ? Instant.ofEpochMilli(timestamp.longValue()) : null, TimeZone.getDefault().toZoneId()));
            } catch (Exception e) {
                // SimpleDateFormat accepts a Number as milliseconds, so the same timestamp gives
                // for example "1970-01-01 00:00" for 0 in a UTC zone.
                title = format.format(timestamp);
            }
        } else {
            title = format.format(timestamp);
        }
        toolbar.setTitle(title);
        // The subtitle format takes three arguments in order: the solved or unsolved text, then
        // the turns and duration texts; a won value of null or false picks the unsolved string.
        binding.toolbar.setSubtitle(holderContext != null
                ? holderContext.getString(2131821072, Objects.equals(solved, Boolean.TRUE)
                        ? holderContext.getString(2131821075) : holderContext.getString(2131821069),
                turnsText, durationText) : null);
        binding.summaryText.setText(summary);
        binding.solvedValue.setText(viewHolder.formatBooleanText(solved));
        binding.turnsValue.setText(String.valueOf(turns));
        // Seconds are split into hours, minutes and seconds; 3725 gives 1, 2 and 5, shown as
        // "01:02:05".
        binding.durationValue.setText(String.format("%02d:%02d:%02d",
                Arrays.copyOf(new Object[]{duration != null ? Long.valueOf(duration.longValue() / 3600) : null,
                        duration != null ? Long.valueOf(duration.longValue() % 3600 / 60) : null,
                        duration != null ? Long.valueOf(duration.longValue() % 60) : null}, 3)));
        binding.hintsValue.setText(String.valueOf(gameStatistics.hints));
        binding.learningModeValue.setText(viewHolder.formatBooleanText(gameStatistics.learningMode));
        binding.uniqueColorsValue.setText(viewHolder.formatBooleanText(gameStatistics.uniqueColors));
        binding.scoreValue.setText(String.valueOf(gameStatistics.points));
        // The listener gets the holder, the record and the constant 1 as they stand.
        binding.actionIcon.setOnClickListener(new StatisticsClickListener(viewHolder, gameStatistics, 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View view = inflater.inflate(2131492894, parent, false);
        // binds the row views; on failure missingId holds the first view that was not found
        int missingId;
        missingView:
        {
            missingId = 2131296378;
            final LinearLayout board = ViewBindings.findChildViewById(view, missingId);
            if (board == null) {
                break missingView;
            }
            // Several views are only checked for presence and are not passed into the binding.
            missingId = 2131296380;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296381;
            final TextView summaryText = ViewBindings.findChildViewById(view, missingId);
            if (summaryText == null) {
                break missingView;
            }
            missingId = 2131296496;
            final ImageView actionIcon = ViewBindings.findChildViewById(view, missingId);
            if (actionIcon == null) {
                break missingView;
            }
            missingId = 2131296520;
            final TableLayout detailsTable = ViewBindings.findChildViewById(view, missingId);
            if (detailsTable == null) {
                break missingView;
            }
            missingId = 2131296521;
            final TextView solvedValue = ViewBindings.findChildViewById(view, missingId);
            if (solvedValue == null) {
                break missingView;
            }
            missingId = 2131296522;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296544;
            final TextView turnsValue = ViewBindings.findChildViewById(view, missingId);
            if (turnsValue == null) {
                break missingView;
            }
            missingId = 2131296549;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296556;
            final TextView scoreValue = ViewBindings.findChildViewById(view, missingId);
            if (scoreValue == null) {
                break missingView;
            }
            missingId = 2131296559;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296595;
            final TextView uniqueColorsValue = ViewBindings.findChildViewById(view, missingId);
            if (uniqueColorsValue == null) {
                break missingView;
            }
            missingId = 2131296596;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296720;
            final TextView hintsValue = ViewBindings.findChildViewById(view, missingId);
            if (hintsValue == null) {
                break missingView;
            }
            missingId = 2131296721;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296882;
            final TextView durationValue = ViewBindings.findChildViewById(view, missingId);
            if (durationValue == null) {
                break missingView;
            }
            missingId = 2131296885;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131296892;
            final Toolbar toolbar = ViewBindings.findChildViewById(view, missingId);
            if (toolbar == null) {
                break missingView;
            }
            missingId = 2131296915;
            final TextView learningModeValue = ViewBindings.findChildViewById(view, missingId);
            if (learningModeValue == null) {
                break missingView;
            }
            missingId = 2131296917;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            // The inflated root is cast to CardView, and the twelve found views go in the
            // constructor's order.
            final StatisticsRowBinding binding = new StatisticsRowBinding((CardView) view, board, summaryText,
                    actionIcon, detailsTable, solvedValue, turnsValue, scoreValue,
                    uniqueColorsValue, hintsValue, durationValue, toolbar, learningModeValue);
            return new GameStatisticsViewHolder(binding, context);
        }
        // Reached only through a break, so missingId is the first ID that was not found, and
        // getResourceName turns it into its resource name for the message.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}

/*
 * Feeds a RecyclerView with one card per BoardStatistic row and chooses among three card layouts.
 * getItemViewType reads each row's hasData and columns. onCreateViewHolder inflates the matching
 * layout, checks that each required child view exists and builds the holder. onBindViewHolder then
 * passes the row to that holder as a StatisticsReceiver. The chart holder receives the whole list
 * instead of one row, while the other two holders receive this adapter. A failed view lookup
 * throws a NullPointerException that names the absent id.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import app.statistics.BoardStatistic;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.StatisticsBinding;
import app.databinding.StatisticsChartCardBinding;
import app.databinding.StatisticsToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Adapter over a list of BoardStatistic rows. Each row's view type depends on whether it has data
 * and, for rows without data, on its columns.
 */
public final class BoardStatsAdapter extends RecyclerView.Adapter {
    /**
     * Shared by reference with every BoardChartHolder created here; getItemCount and
     * getItemViewType read it live on each call.
     */
    public final List boardStatistics;
    /**
     * Used to inflate all three layouts and passed to the chart and toolbar holders.
     */
    public final Context context;
    public final StatisticsFragment listener;
    public final int viewTypeStatistics;
    /**
     * StatisticsViewHolder rows use this type in onCreateViewHolder. It must differ from 0 and
     * from viewTypeStatistics, or rows would be routed to the wrong layout.
     */
    public final int viewTypeButton;

    /**
     * The list is stored as given; a null list throws at once, while context and listener are not
     * checked here.
     */
    public BoardStatsAdapter(List boardStatistics, Context context, StatisticsFragment listener) {
        Intrinsics.checkNotNullParameter(boardStatistics, "boardStatistics");
        this.boardStatistics = boardStatistics;
        this.context = context;
        this.listener = listener;
        // Every row with data gets type 1. onCreateViewHolder builds type 1 as the toolbar table
        // layout with StatisticsBinder, while the bar chart holder is built for type 0.
        this.viewTypeStatistics = 1;
        this.viewTypeButton = 2;
    }

    @Override
    public final int getItemCount() {
        // One card per list element, including rows without data.
        return boardStatistics.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // columns acts as a marker only when hasData is false. A columns value of 1 selects type 0 and 2
        // selects the button row. Any other value, like any row with data, falls through to type
        // 1.
        if (!((BoardStatistic) (boardStatistics.get(position))).hasData() && ((BoardStatistic) (boardStatistics.get(position))).columns == 1) {
            return 0;
        }
        // Reached only when the first test failed: a row without data and with columns 2 returns
        // 2.
        if (!((BoardStatistic) (boardStatistics.get(position))).hasData() && ((BoardStatistic) (boardStatistics.get(position))).columns == 2) {
            return viewTypeButton;
        }
        // Example: a row with data and columns 1 fails both tests on hasData, so it returns 1 and
        // gets the toolbar card, not the chart card.
        return viewTypeStatistics;
    }

    /**
     * Every holder onCreateViewHolder returns must implement StatisticsReceiver, or this cast
     * throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StatisticsReceiver)holder).bindStatistics((BoardStatistic) (boardStatistics.get(position)));
    }

    /**
     * Dispatches on viewType: 0 builds the chart card, viewTypeButton builds the button card, and
     * every other value, including 1, builds the toolbar card. Each branch either assigns
     * returnValue or throws.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A local copy of the field, used for inflation and passed to the chart and toolbar
        // holders.
        Context context = this.context;
        RecyclerView.ViewHolder returnValue = null;
        if (viewType == 0) {
            // attachToRoot false lets RecyclerView attach the view itself, while parent still
            // supplies the layout parameters.
            View bindingGroup = LayoutInflater.from(context).inflate(2131492895, parent, false);

            // id always holds the view currently being looked up, so an exception message names
            // the first view that was not found.
            int id = R.id.content;
            HorizontalBarChart chart = (HorizontalBarChart) ViewBindings.findChildViewById(bindingGroup, R.id.content);
            // Lookups nest in the order chart, content text, title text; the first null ends the
            // chain with an exception.
            if (chart != null) {
                id = R.id.content_text;
                TextView contentText = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.content_text);
                if (contentText != null) {
                    // The layout root must be a CardView, or this cast throws ClassCastException.
                    CardView root = (CardView) bindingGroup;
                    id = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.title_text);
                    if (titleText != null) {
                        StatisticsChartCardBinding binding = new StatisticsChartCardBinding(root, chart, contentText, titleText);
                        // The chart holder receives the adapter's full list, which it iterates
                        // itself in showStat.
                        returnValue = new BoardChartHolder(binding, boardStatistics, context);
                    } else {
                        // Thrown when title_text is absent; the chart and content_text were
                        // already found.
                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                    }
                } else {
                    // Thrown when content_text is absent; the chart lookup had succeeded.
                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                }
            } else {
                // Thrown when the chart under id content is absent; id still holds R.id.content
                // from its initial value.
                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
            }
        } else if (viewType == viewTypeButton) {
            // The button card's layout, checked for a button and title_tv in that order.
            View bindingGroup = LayoutInflater.from(context).inflate(2131492896, parent, false);

            int id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(bindingGroup, R.id.button);
            if (button != null) {
                id = R.id.title_tv;
                // title_tv must exist in the layout, even though StatisticsBinding is built only
                // from the root and the button.
                TextView titleTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.title_tv);
                if (titleTv != null) {
                    // As in the chart branch, the root must be a CardView or the cast throws.
                    StatisticsBinding binding = new StatisticsBinding((CardView) bindingGroup, button);
                    // This holder receives the adapter itself, not the list.
                    returnValue = new StatisticsViewHolder(binding, this);
                } else {
                    // Thrown when title_tv is absent; the button was already found.
                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                }
            } else {
                // Thrown when the button is absent; id still holds R.id.button.
                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
            }
        } else {
            // Any viewType other than 0 and 2 lands here, which includes viewTypeStatistics, 1.
            View bindingGroup = LayoutInflater.from(context).inflate(2131492893, parent, false);

            // Forty ids are checked in a fixed order: four content views, the coordinates table,
            // output_3_qualifier through output_36_qualifier, then the toolbar.
            int id = R.id.content_captured_frogs;
            TextView captureFrogsTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.content_captured_frogs);
            if (captureFrogsTv != null) {
                id = R.id.content_collision_deaths;
                // A presence check only: the found view is not passed to the binding, yet its
                // absence still throws.
                if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.content_collision_deaths)) != null) {
                    id = R.id.content_hits_taken;
                    TextView hitsTakenTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.content_hits_taken);
                    if (hitsTakenTv != null) {
                        id = R.id.content_movement_deaths;
                        // Presence check only; content_movement_deaths must exist in the layout
                        // but is not kept.
                        if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.content_movement_deaths)) != null) {
                            id = R.id.coordinates;
                            // The coordinates TableLayout is checked for presence and is not
                            // passed to the binding.
                            if (((TableLayout) ViewBindings.findChildViewById(bindingGroup, R.id.coordinates)) != null) {
                                id = R.id.output_3_qualifier;
                                // Odd-numbered qualifiers from 3 to 35 are kept for the binding;
                                // even-numbered ones from 4 to 36 are only checked for presence.
                                TextView output3QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_3_qualifier);
                                if (output3QualifierTv != null) {
                                    id = R.id.output_4_qualifier;
                                    // Presence check for output_4_qualifier; the same pattern
                                    // repeats for every even qualifier up to 36.
                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_4_qualifier)) != null) {
                                        id = R.id.output_5_qualifier;
                                        TextView output5QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_5_qualifier);
                                        if (output5QualifierTv != null) {
                                            id = R.id.output_6_qualifier;
                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_6_qualifier)) != null) {
                                                id = R.id.output_7_qualifier;
                                                TextView output7QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_7_qualifier);
                                                if (output7QualifierTv != null) {
                                                    id = R.id.output_8_qualifier;
                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_8_qualifier)) != null) {
                                                        id = R.id.output_9_qualifier;
                                                        TextView output9QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_9_qualifier);
                                                        if (output9QualifierTv != null) {
                                                            id = R.id.output_10_qualifier;
                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_10_qualifier)) != null) {
                                                                id = R.id.output_11_qualifier;
                                                                TextView output11QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_11_qualifier);
                                                                if (output11QualifierTv != null) {
                                                                    id = R.id.output_12_qualifier;
                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_12_qualifier)) != null) {
                                                                        id = R.id.output_13_qualifier;
                                                                        TextView output13QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_13_qualifier);
                                                                        if (output13QualifierTv != null) {
                                                                            id = R.id.output_14_qualifier;
                                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_14_qualifier)) != null) {
                                                                                id = R.id.output_15_qualifier;
                                                                                TextView output15QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_15_qualifier);
                                                                                if (output15QualifierTv != null) {
                                                                                    id = R.id.output_16_qualifier;
                                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_16_qualifier)) != null) {
                                                                                        id = R.id.output_17_qualifier;
                                                                                        TextView output17QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_17_qualifier);
                                                                                        if (output17QualifierTv != null) {
                                                                                            id = R.id.output_18_qualifier;
                                                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_18_qualifier)) != null) {
                                                                                                id = R.id.output_19_qualifier;
                                                                                                TextView output19QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_19_qualifier);
                                                                                                if (output19QualifierTv != null) {
                                                                                                    id = R.id.output_20_qualifier;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_20_qualifier)) != null) {
                                                                                                        id = R.id.output_21_qualifier;
                                                                                                        TextView output21QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_21_qualifier);
                                                                                                        if (output21QualifierTv != null) {
                                                                                                            id = R.id.output_22_qualifier;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_22_qualifier)) != null) {
                                                                                                                id = R.id.output_23_qualifier;
                                                                                                                TextView output23QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_23_qualifier);
                                                                                                                if (output23QualifierTv != null) {
                                                                                                                    id = R.id.output_24_qualifier;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_24_qualifier)) != null) {
                                                                                                                        id = R.id.output_25_qualifier;
                                                                                                                        TextView output25QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_25_qualifier);
                                                                                                                        if (output25QualifierTv != null) {
                                                                                                                            id = R.id.output_26_qualifier;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_26_qualifier)) != null) {
                                                                                                                                id = R.id.output_27_qualifier;
                                                                                                                                TextView output27QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_27_qualifier);
                                                                                                                                if (output27QualifierTv != null) {
                                                                                                                                    id = R.id.output_28_qualifier;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_28_qualifier)) != null) {
                                                                                                                                        id = R.id.output_29_qualifier;
                                                                                                                                        TextView output29QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_29_qualifier);
                                                                                                                                        if (output29QualifierTv != null) {
                                                                                                                                            id = R.id.output_30_qualifier;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_30_qualifier)) != null) {
                                                                                                                                                id = R.id.output_31_qualifier;
                                                                                                                                                TextView output31QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_31_qualifier);
                                                                                                                                                if (output31QualifierTv != null) {
                                                                                                                                                    id = R.id.output_32_qualifier;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_32_qualifier)) != null) {
                                                                                                                                                        id = R.id.output_33_qualifier;
                                                                                                                                                        TextView output33QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_33_qualifier);
                                                                                                                                                        if (output33QualifierTv != null) {
                                                                                                                                                            id = R.id.output_34_qualifier;
                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_34_qualifier)) != null) {
                                                                                                                                                                id = R.id.output_35_qualifier;
                                                                                                                                                                TextView output35QualifierTv = (TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_35_qualifier);
                                                                                                                                                                if (output35QualifierTv != null) {
                                                                                                                                                                    id = R.id.output_36_qualifier;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(bindingGroup, R.id.output_36_qualifier)) != null) {
                                                                                                                                                                        id = R.id.toolbar;
                                                                                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(bindingGroup, R.id.toolbar);
                                                                                                                                                                        // The toolbar is the last lookup, so reaching it
                                                                                                                                                                        // means all 39 earlier ids were found.
                                                                                                                                                                        if (toolbar != null) {
                                                                                                                                                                            // The layout root must be a CardView, or this cast
                                                                                                                                                                            // throws ClassCastException.
                                                                                                                                                                            CardView root = (CardView) bindingGroup;
                                                                                                                                                                            // Arguments run root, the two kept content views,
                                                                                                                                                                            // the seventeen odd qualifiers in ascending order,
                                                                                                                                                                            // then the toolbar. The qualifiers are all
                                                                                                                                                                            // TextViews, so a swapped pair would still compile
                                                                                                                                                                            // and bind the wrong views.
                                                                                                                                                                            StatisticsToolbarBinding binding = new StatisticsToolbarBinding(root, captureFrogsTv, hitsTakenTv, output3QualifierTv, output5QualifierTv, output7QualifierTv, output9QualifierTv, output11QualifierTv, output13QualifierTv, output15QualifierTv, output17QualifierTv, output19QualifierTv, output21QualifierTv, output23QualifierTv, output25QualifierTv, output27QualifierTv, output29QualifierTv, output31QualifierTv, output33QualifierTv, output35QualifierTv, toolbar);
                                                                                                                                                                            // The binder receives the context and this adapter.
                                                                                                                                                                            returnValue = new StatisticsBinder(binding, context, this);
                                                                                                                                                                        } else {
                                                                                                                                                                            // Thrown when the toolbar is absent; all 39 ids
                                                                                                                                                                            // before it were found, so this is the last failure
                                                                                                                                                                            // point.
                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // Thrown when output_36_qualifier is absent; the
                                                                                                                                                                        // toolbar lookup never runs.
                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // Thrown when output_35_qualifier, the last kept
                                                                                                                                                                    // qualifier, is absent.
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // Thrown when the presence-only output_34_qualifier
                                                                                                                                                                // is absent.
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // Thrown when output_33_qualifier, a kept qualifier,
                                                                                                                                                            // is absent.
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Thrown when the presence-only output_32_qualifier
                                                                                                                                                        // is absent.
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Thrown when output_31_qualifier, a kept qualifier,
                                                                                                                                                    // is absent.
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // Thrown when the presence-only output_30_qualifier
                                                                                                                                                // is absent.
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // Thrown when output_29_qualifier, a kept qualifier,
                                                                                                                                            // is absent.
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // Thrown when the presence-only output_28_qualifier
                                                                                                                                        // is absent.
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Thrown when output_27_qualifier, a kept qualifier,
                                                                                                                                    // is absent.
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Thrown when the presence-only output_26_qualifier
                                                                                                                                // is absent.
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // Thrown when output_25_qualifier, a kept qualifier,
                                                                                                                            // is absent.
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Thrown when the presence-only output_24_qualifier
                                                                                                                        // is absent.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // Thrown when output_23_qualifier, a kept qualifier,
                                                                                                                    // is absent.
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Thrown when the presence-only output_22_qualifier
                                                                                                                // is absent.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Thrown when output_21_qualifier, a kept qualifier,
                                                                                                            // is absent.
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Thrown when the presence-only output_20_qualifier
                                                                                                        // is absent; every id up to output_19_qualifier was
                                                                                                        // found.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                    }
                                                                                                } else {
                                                                                                    // Thrown when output_19_qualifier, a kept qualifier,
                                                                                                    // is absent.
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                                }
                                                                                            } else {
                                                                                                // Thrown when the presence-only output_18_qualifier
                                                                                                // is absent.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                            }
                                                                                        } else {
                                                                                            // Thrown when output_17_qualifier, a kept qualifier,
                                                                                            // is absent.
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                        }
                                                                                    } else {
                                                                                        // Thrown when the presence-only output_16_qualifier
                                                                                        // is absent.
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                    }
                                                                                } else {
                                                                                    // Thrown when output_15_qualifier, a kept qualifier,
                                                                                    // is absent.
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                                }
                                                                            } else {
                                                                                // Thrown when the presence-only output_14_qualifier
                                                                                // is absent.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                            }
                                                                        } else {
                                                                            // Thrown when output_13_qualifier, a kept qualifier,
                                                                            // is absent.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                        }
                                                                    } else {
                                                                        // Thrown when the presence-only output_12_qualifier
                                                                        // is absent.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                    }
                                                                } else {
                                                                    // Thrown when output_11_qualifier, a kept qualifier,
                                                                    // is absent.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                                }
                                                            } else {
                                                                // Thrown when the presence-only output_10_qualifier
                                                                // is absent.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                            }
                                                        } else {
                                                            // Thrown when output_9_qualifier, a kept qualifier,
                                                            // is absent.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                        }
                                                    } else {
                                                        // Thrown when the presence-only output_8_qualifier
                                                        // is absent.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                    }
                                                } else {
                                                    // Thrown when output_7_qualifier, a kept qualifier,
                                                    // is absent.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                                }
                                            } else {
                                                // Thrown when the presence-only output_6_qualifier
                                                // is absent.
                                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                            }
                                        } else {
                                            // Thrown when output_5_qualifier, a kept qualifier, is
                                            // absent.
                                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                        }
                                    } else {
                                        // Thrown when the presence-only output_4_qualifier is
                                        // absent.
                                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                    }
                                } else {
                                    // Thrown when output_3_qualifier, the first qualifier looked
                                    // up, is absent.
                                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                                }
                            } else {
                                // Thrown when the coordinates TableLayout is absent; the four
                                // content views were already found.
                                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                            }
                        } else {
                            // Thrown when the presence-only content_movement_deaths is absent.
                            throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                        }
                    } else {
                        // Thrown when content_hits_taken, the second kept content view, is absent.
                        throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                    }
                } else {
                    // Thrown when the presence-only content_collision_deaths is absent.
                    throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
                }
            } else {
                // Thrown when content_captured_frogs, the first lookup in this branch, is absent;
                // id still holds its initial value.
                throw new NullPointerException("Missing required view with ID: ".concat(bindingGroup.getResources().getResourceName(id)));
            }
        }
        // Never null here, because every path above either assigns returnValue or throws.
        return returnValue;
    }
}

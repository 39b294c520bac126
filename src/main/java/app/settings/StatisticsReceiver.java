/*
 * Defines the contract shared by the statistics row holders, each of which is bound with one
 * BoardStatistic.
 */
package app.settings;

import app.statistics.BoardStatistic;

public interface StatisticsReceiver {
    void bindStatistics(BoardStatistic boardStatistic);
}

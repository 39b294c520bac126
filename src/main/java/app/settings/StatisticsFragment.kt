package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.statistics.BoardStatistic
import app.statistics.GameStatisticsLoader
import app.databinding.FragmentStatisticsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The statistics screen: the chart card, a card per board size and the button card, the empty view
 * when no game is stored, or one board's games when its card menu asks.
 */
class StatisticsFragment : Fragment() {
    @JvmField
    var binding: FragmentStatisticsBinding? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    var showingGames = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_statistics, container, false)
        binding = FragmentStatisticsBinding(view.findViewById<RecyclerView>(R.id.statistics_list), view.findViewById<TextView>(R.id.statistics_empty))
        showBoards()
        return view
    }

    private fun showBoards() {
        showingGames = false
        linearLayoutManager = LinearLayoutManager(context)
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = linearLayoutManager
        CoroutineScope(Dispatchers.IO).launch {
            GameStatisticsLoader(context) { boards ->
                if (boards.isEmpty()) {
                    binding!!.emptyView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    // Without data, columns 1 marks the chart card and columns 2 the button card.
                    val cards = ArrayList<Any?>(boards)
                    cards.add(0, BoardStatistic(0, 0, 1))
                    cards.add(BoardStatistic(0, 0, 2))
                    recyclerView.adapter = BoardStatsAdapter(cards, context, this@StatisticsFragment)
                }
            }.load()
        }
    }

    /**
     * Whether back may leave the screen: from one board's games it returns to the cards instead.
     */
    fun handleBack(): Boolean {
        val mayLeave = !showingGames
        if (showingGames) {
            showBoards()
        }
        return mayLeave
    }
}

/*
 * Shows text chips in a wrapping horizontal layout, filled from ItemsFactory.getItems(). A click
 * adds the item "123", and a long press removes the item at that position. Removing the last item,
 * or tapping the delete icon, empties the list and hides the RecyclerView. createAdapter must run
 * before items is read, since it is what assigns that field.
 */
package com.jalmetro.filemanager.activity

import android.os.Bundle
import android.view.View
import com.dboy.chips.ChipsLayoutManager
import com.dboy.chips.SpacingItemDecoration
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.SearchAdapter
import com.jalmetro.filemanager.databinding.ActivitySearchBinding
import com.jalmetro.filemanager.infc.OnItemClickedListener
import com.jalmetro.filemanager.utils.ItemsFactory
import java.util.LinkedList

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    private lateinit var positions: List<String>
    private lateinit var adapter: SearchAdapter
    private lateinit var items: List<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val mlayoutManager = ChipsLayoutManager.newBuilder(this)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()

        binding?.run {
            adapter = createAdapter(ItemsFactory.getItems())
            adapter.setOnItemClickedListener(object : OnItemClickedListener {
                override fun onItemClick(v: View, position: Int, string: String) {
                    // The listener passes the gesture kind as a string; any value other than
                    // "click" or "long" is ignored.
                    if (string == "click") {
                        onInsertItem("123")
                    } else if (string == "long") {
                        onDeleteItem(position)

                    }
                }
            })
            rvTest.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.divider),
                    resources.getDimensionPixelOffset(R.dimen.divider)
                )
            )
            // positions holds "0" to "n-1" for the starting items, for example "0", "1", "2" for
            // three items; it is filled once here and not updated on insert or delete.
            positions = LinkedList()
            var i = 0
            val itemCount = items.size
            while (i < itemCount) {
                (positions as LinkedList<String>).add(i.toString())
                i++
            }
            rvTest.layoutManager = mlayoutManager
            // Up to 10 recycled views are kept for each of view types 0 and 1.
            rvTest.recycledViewPool.setMaxRecycledViews(0, 10)
            rvTest.recycledViewPool.setMaxRecycledViews(1, 10)
            rvTest.adapter = adapter
            icDel.setOnClickListener {
                clearList()
            }
        }
    }

    private fun createAdapter(items: MutableList<String>): SearchAdapter {
        adapter = SearchAdapter(this, items)
        this@SearchActivity.items = items
        return adapter
    }

    fun onInsertItem(text: String) {
        adapter.addNewItem(text)
    }

    fun onDeleteItem(position: Int) {
        // The last item goes through clearList, so the list is hidden as well as emptied.
        if (adapter.itemCount == 1) {
            clearList()
        } else {
            adapter.delItem(position)
        }
    }

    private fun clearList() {
        // Empties the adapter's backing list, then sets the RecyclerView to GONE so it takes no
        // space.
        adapter.items.clear()
        binding?.run {
            rvTest.visibility = View.GONE
        }
    }

    companion object {
        private val TAG = SearchActivity::class.java.simpleName
    }
}

package com.jalmetro.filemanager.fragment;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable;
import com.jalmetro.filemanager.filesystem.OpenMode;

import java.util.ArrayList;

/**
 * State of one CustomFileListFragment: the path or category shown (currentPath), whether the rows
 * are search results, whether items are selected, list or grid rows, and the sort order.
 */
public class CustomFileListViewModel extends ViewModel {
    /**
     * Empty means not set yet; the fragment fills it only the first time its view is created.
     */
    private String currentPath = "";
    private OpenMode openMode = OpenMode.FILE;
    private boolean results = false;
    private boolean selection = false;
    private ArrayList<LayoutElementParcelable> listElements = new ArrayList<>();
    /**
     * Starts false, so rows show as a grid until setList is called.
     */
    private final MutableLiveData<Boolean> listMode = new MutableLiveData<>(false);
    private int sortby = 0;
    /**
     * 1 for ascending, -1 for descending.
     */
    private int asc = 1;
    private int dsort = 0;

    public String getCurrentPath() { return currentPath; }
    public void setCurrentPath(String currentPath) { this.currentPath = currentPath; }

    public OpenMode getOpenMode() { return openMode; }
    public void setOpenMode(OpenMode openMode) { this.openMode = openMode; }

    public boolean getResults() { return results; }
    public void setResults(boolean results) { this.results = results; }

    public boolean getSelection() { return selection; }
    public void setSelection(boolean selection) { this.selection = selection; }

    public ArrayList<LayoutElementParcelable> getListElements() { return listElements; }
    public void setListElements(ArrayList<LayoutElementParcelable> listElements) { this.listElements = listElements; }

    /** True shows rows as a list, false as a grid. */
    public void setList(boolean isList) { listMode.setValue(isList); }
    /**
     * A null value counts as false, a grid.
     */
    public boolean isList() { return Boolean.TRUE.equals(listMode.getValue()); }
    public LiveData<Boolean> getListMode() { return listMode; }

    public int getSortby() { return sortby; }
    public int getAsc() { return asc; }
    public int getDsort() { return dsort; }

    /**
     * sortType 0-3 is ascending by name, last modified, size or type, 4-7 the same descending;
     * "dirontop" in prefs puts folders first ("0"), files first ("1") or mixes them ("2").
     */
    public void initSortModes(int sortType, SharedPreferences prefs) {
        // sortType 6 gives sortby 2 (size) and asc -1 (descending).
        sortby = sortType % 4;
        asc = sortType < 4 ? 1 : -1;
        // A pref value that is not a number makes parseInt throw.
        dsort = Integer.parseInt(prefs.getString("dirontop", "0"));
    }
}

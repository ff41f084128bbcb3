/*
 * Lists the apps that App matched against the whitelist as a checkable list, copied into this
 * fragment's own apps list. Listeners for rows and for the select-all, invert, deselect, run and
 * remove controls are given this fragment. refreshList redraws the rows and shows the operator bar
 * only while selectedCount is non-zero. reloadApps copies App's whitelist apps again after App has
 * refreshed.
 */
package com.talvitra.appshelper;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvitra.appshelper.adapter.AppListAdapter;
import com.talvitra.appshelper.database.DatabaseHelper;
import com.talvitra.appshelper.model.AppItem;

import java.util.ArrayList;
import java.util.List;

public class WhiteAppFragment extends Fragment
{
	MainActivity mainActivity;
	App app;
	AppListAdapter appAdapter;
	/**
	 * A copy of App's whitelist apps. It is refilled in place, so the adapter built on it in
	 * initViews keeps the same list object.
	 */
	List<AppItem> apps = new ArrayList<AppItem>();
	private ListView listView;
	ProgressDialog progressDialog = null;
	/**
	 * Static, so every instance shares it, and each onCreateView replaces it.
	 */
	static DatabaseHelper dbHelper;
	private LinearLayout operatorButtons;
	private TextView selectAllView;
	private TextView invertSelectionView;
	private TextView deselectAllView;
	private Button removeWhiteButton;
	private Button runButton;
	
	/**
	 * Changed by the selection listeners; this class only checks whether it is zero.
	 */
	int selectedCount = 0;
	private void initViews(View view)
	{
		mainActivity = (MainActivity)getActivity();
		operatorButtons = (LinearLayout) view.findViewById(R.id.operator_buttons);
		listView = (ListView)view.findViewById(R.id.acitvity_main_listview);
		
		apps.clear();
		apps.addAll(app.getWhiteApps());
		// The adapter and listeners are set even for an empty list, so apps that come later show.
		if (apps != null)
		{
			Log.d("hu", "allwhitepiList"+apps.size());
			appAdapter = new AppListAdapter(mainActivity, apps);
			listView.setAdapter(appAdapter);
			listView.setOnItemClickListener(new WhiteAppItemClickListener(this));
			selectAllView = (TextView) view.findViewById(R.id.bt_selectall);
			invertSelectionView = (TextView) view.findViewById(R.id.bt_cancleselectall);
			deselectAllView = (TextView) view.findViewById(R.id.bt_deselectall);
			runButton = (Button) view.findViewById(R.id.bt_run);
			// The remove button uses the layout's bt_addwhite view and is wired here to
			// WhiteAppDeleteClickListener.
			removeWhiteButton = (Button) view.findViewById(R.id.bt_addwhite);
			selectAllView.setOnClickListener(new WhiteAppSelectAllListener(this));
			invertSelectionView.setOnClickListener(new WhiteInvertSelectionListener(this));
			deselectAllView.setOnClickListener(new WhiteDeselectAllListener(this));
			runButton.setOnClickListener(new WhiteAppRunClickListener(this));
			removeWhiteButton.setOnClickListener(new WhiteAppDeleteClickListener(this));
		}
	}
	
    void showActionDialog(List packageNames)
    {
        String[] actionMenuItems = new String[]{
                "停用选中应用", "启用选中应用"
        };
        // The list dialog closes when an item is picked; WhiteAppModeDialogListener receives the
        // labels and the chosen package names.
        new AlertDialog.Builder(getActivity()).setItems(actionMenuItems, new WhiteAppModeDialogListener(this, actionMenuItems, packageNames)).create().show();
    }
    
	final void refreshList() {
		appAdapter.notifyDataSetChanged();
		updateOperatorButtons();
	}

	final void updateOperatorButtons() {
		// Only an exact zero hides the bar. Any other count shows it, for example 1 after checking
		// two rows and unchecking one.
		if (selectedCount == 0) {
			operatorButtons.setVisibility(View.GONE);
		} else {
			operatorButtons.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Does nothing until onCreateView has made the adapter.
	 */
	public void reloadApps() {
		
		// Checked marks are cleared because row positions may now point to different apps.
		if (appAdapter != null)
		{
			apps.clear();
			apps.addAll(app.getWhiteApps());
			appAdapter.clearCheckedItems();
		}
	}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	View whiteAppView = inflater.inflate(R.layout.white_app_fragment, container, false);
    	// App is set before initViews, which copies App's whitelist apps.
    	app = (App)getActivity().getApplication();
    	initViews(whiteAppView);
    	dbHelper = new DatabaseHelper(getActivity());
        return whiteAppView;
    }

}

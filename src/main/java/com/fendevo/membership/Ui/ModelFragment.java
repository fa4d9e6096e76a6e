/*
 * Base for the app's list fragments. onCreateView stores the hosting activity in ac before
 * delegating view building to initViews, so subclasses can use ac inside initViews and afterwards.
 * It also keeps a drawer layout set from outside, and leaves onItemClick for subclasses to handle.
 */
package com.fendevo.membership.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class ModelFragment extends Fragment implements AdapterView.OnItemClickListener {
	Activity ac;
	private DrawerLayout drawer_layout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ac = getActivity();
		return initViews(inflater, container, savedInstanceState);
	}
	
	public abstract  View initViews(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);
	
	public DrawerLayout getDrawer_layout() {
		return drawer_layout;
	}
	
	public void setDrawer_layout(DrawerLayout drawer_layout) {
		this.drawer_layout = drawer_layout;
	}
	

}

/*
 * Runs a two-step flow for choosing a replacement for one device. Step 100001 shows the candidate
 * list and step 100002 the confirm page; setStep switches the panels and the action button label.
 * onCreate first stores a canceled result with PARAMS_IS_SUCCESS false, so leaving without a later
 * result reports no success. It then reads the device extras, builds the two option labels and
 * creates an InventoryFetchTask for the organization. onStop cancels an unfinished fetch and
 * clears the shared handler, and onRestart creates a new fetch if one was cancelled.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ReplaceDeviceAdapter;

import base.BaseActivity;

import app.client.InventoryFetchTask;
import app.client.InventoryResultListener;

import com.lorsara.telrotra.R;

import app.syromex.CallbackDispatcher;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import vlan.RecyclerViewSetup;

public class DashboardDeviceDetailActivity_Replace extends BaseActivity {

	public String mac;
	public String hvId;
	public String orgId;
	public String networkId;
	public String deviceId;
	public String type;
	public String model;
	public String name;

	/**
	 * Static, so every instance shares one handler. The removeCallbacksAndMessages(null) call in
	 * onStop clears everything pending on it, not only this screen's messages.
	 */
	public static final Handler HANDLER = new Handler();
	/**
	 * Holds 100001 or 100002, whichever setStep last accepted.
	 */
	public int currentStep;
	public EzmAsyncTask loadTask = null;
	/**
	 * Set only when onStop cancels a fetch that had not finished; onRestart reads it, clears it
	 * and creates a fresh fetch.
	 */
	private boolean loadCancelled = false;
	public ReplaceDeviceAdapter replaceAdapter;
	public int selectedPosition;
	public String selectedId;

	public ImageView backButton;
	public Button actionButton;
	public ConstraintLayout replaceListLayout;
	public RecyclerView deviceList;
	public TextView noDeviceText;
	public ScrollView confirmScroll;

	public TextView currentLabel;
	public TextView currentModel;
	public TextView currentMac;
	public TextView replaceLabel;
	public TextView replaceModel;
	public TextView replaceMac;

	public RadioButton replaceRadio;
	public RadioButton deregisterRadio;

	public String searchKey;

	public RelativeLayout loadingLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dashboard_device_detail_replace);
		// The intent serves as both extra holder and result. Marking it unsuccessful and canceled
		// up front means finishing without a later setResult reports failure.
		getIntent().putExtra("PARAMS_IS_SUCCESS", false);
		setResult(RESULT_CANCELED, getIntent());

		setupToolbar(findViewById(R.id.cl_tool_bar), true);

		loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
		backButton = (ImageView) findViewById(R.id.iv_back);
		actionButton = (Button) findViewById(R.id.btn_action);
		replaceListLayout = (ConstraintLayout) findViewById(R.id.cl_replaceList);
		deviceList = (RecyclerView) findViewById(R.id.rv_device);
		noDeviceText = (TextView) findViewById(R.id.tv_no_device);
		confirmScroll = (ScrollView) findViewById(R.id.sv_confirm);
		ImageView currentIconView = (ImageView) findViewById(R.id.iv_current);

		currentLabel = (TextView) findViewById(R.id.tv_current);
		currentModel = (TextView) findViewById(R.id.tv_current_model);
		currentMac = (TextView) findViewById(R.id.tv_current_mac);
		ImageView replaceIconView = (ImageView) findViewById(R.id.iv_replace);
		replaceLabel = (TextView) findViewById(R.id.tv_replace);
		replaceModel = (TextView) findViewById(R.id.tv_replace_model);
		replaceMac = (TextView) findViewById(R.id.tv_replace_mac);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg);
		replaceRadio = (RadioButton) findViewById(R.id.rb_replace);
		deregisterRadio = (RadioButton) findViewById(R.id.rb_deregister);

		// UI initialization.
		backButton.setOnClickListener(new app.clicks.ClickDispatcher(13, this));
		actionButton.setOnClickListener(new app.util.ClickHandler(18, this));

		Bundle bundle = getIntent().getExtras();
		// Without extras the screen closes at once. The fields stay null and no fetch is created,
		// so onStop has nothing to cancel.
		if(bundle == null)
		{
			finish();
		} else {
			orgId = EzmUtils.getNetworkIDInfo().getOrgId();
			hvId = bundle.getString("hvId", "");
			networkId = bundle.getString("networkId", "");
			deviceId = bundle.getString("deviceId", "");
			type = bundle.getString("type", "");
			model = bundle.getString("model", "");
			name = bundle.getString("name", "");
			mac = bundle.getString("mac", "");

			// The action button starts disabled and drawn in the cancel color.
			actionButton.setEnabled(false);
			actionButton.setTextColor(ContextCompat.getColor(getApplication(), com.lorsara.telrotra.R.color.textColorCancel));
			Context context = this;
			int primaryColor = ContextCompat.getColor(context, com.lorsara.telrotra.R.color.textColorPrimary);
			int secondaryColor = ContextCompat.getColor(context, com.lorsara.telrotra.R.color.textColorSecondary);
			String replaceString;
			String tip;
			SpannableString sstr;
			replaceString = getString(com.lorsara.telrotra.R.string.Replace);
			tip = getString(com.lorsara.telrotra.R.string.ReplaceOptionInfo);
			sstr = new SpannableString(replaceString + "\n" + tip);
			// Each option label is a title, a newline and a tip in one span string. The range [0,
			// title length) gets 17dp text in the primary color, and the rest, from the newline to
			// the end, gets 16dp text in the secondary color. With a 7-character title, the spans
			// cover 0–7 and 7–end.
			sstr.setSpan(new AbsoluteSizeSpan(17, true), 0, replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sstr.setSpan(new AbsoluteSizeSpan(16, true), replaceString.length(), sstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sstr.setSpan(new ForegroundColorSpan(primaryColor), 0, replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sstr.setSpan(new ForegroundColorSpan(secondaryColor), replaceString.length(), sstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			replaceRadio.setText(sstr);

			replaceString = getString(com.lorsara.telrotra.R.string.ReplaceAndDeregisterTitle);
			tip = getString(com.lorsara.telrotra.R.string.ReplaceAndDeregisterInfo);
			sstr = new SpannableString(replaceString + "\n" + tip);
			sstr.setSpan(new AbsoluteSizeSpan(17, true), 0, replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sstr.setSpan(new AbsoluteSizeSpan(16, true), replaceString.length(), sstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sstr.setSpan(new ForegroundColorSpan(primaryColor), 0, replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sstr.setSpan(new ForegroundColorSpan(secondaryColor), replaceString.length(), sstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			deregisterRadio.setText(sstr);

			setStep(100001);
			// Starts at -1 before any row is chosen.
			selectedPosition = -1;
			replaceAdapter = new ReplaceDeviceAdapter(new ArrayList<>(), new CallbackDispatcher(11, this));

			RecyclerViewSetup.setupRecyclerView(RecyclerView.VERTICAL, deviceList);
			deviceList.setAdapter(replaceAdapter);

			// Create the loading task.
			final InventoryResultListener loadCallback = new InventoryResultListener(0, this, orgId);
			showLoading(true);
			this.loadTask = new InventoryFetchTask(this, HANDLER, loadCallback, orgId, 0);
		}
	}

	public final void showLoading(boolean _showLoading)
	{
		loadingLayout.setVisibility((_showLoading) ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onBackPressed() {
		// Back runs the same listener as the toolbar back icon, so both exits behave alike.
		backButton.callOnClick();
	}

	@Override
	public final void onStop() {
		super.onStop();

		// A finished task is simply dropped, while an unfinished one is cancelled and flagged for
		// onRestart. In both cases loadTask ends up null.
		if (this.loadTask != null) {
			if (!this.loadTask.isFinished()) {
				this.loadTask.cancel();
				this.loadCancelled = true;
			}
			this.loadTask = null;
		}
		HANDLER.removeCallbacksAndMessages(null);
	}

	@Override
	public final void onRestart() {
		super.onRestart();

		// A load cancelled at stop is started again when the screen returns.
		if (this.loadCancelled) {
			this.loadCancelled = false;
			showLoading(true);
			this.loadTask = new InventoryFetchTask(this, HANDLER, new InventoryResultListener(0, this, orgId), orgId, 0);
		}
	}

	@SuppressLint("SetTextI18n")
	public final void setStep(int stepNumber) {
		if (stepNumber == 100001) {
			this.currentStep = stepNumber;

			this.actionButton.setText(getString(com.lorsara.telrotra.R.string.Next));

			this.confirmScroll.setVisibility(View.INVISIBLE);
			this.replaceListLayout.setVisibility(View.VISIBLE);
		} else if (stepNumber == 100002) {
			this.currentStep = stepNumber;

			this.actionButton.setText(getString(com.lorsara.telrotra.R.string.Apply));

			this.replaceListLayout.setVisibility(View.INVISIBLE);
			this.confirmScroll.setVisibility(View.VISIBLE);
		}
	}
}

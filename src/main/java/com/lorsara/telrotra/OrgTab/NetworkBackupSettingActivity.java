/*
 * Shows one network backup's details, taken from JSON in the launching intent, and lets the user
 * rename, protect, restore or delete it through the cloud client. Click listeners from app.network
 * call back into the public methods here. deleteBackup, updateBackup and changeProtection each
 * build a result listener, show the loading overlay and start an EzmAsyncTask whose getResult
 * makes the cloud call. They share retryCount, which decrementRetry lowers on each failure, and
 * setLoading, because the window takes no touches until a finished path clears it. A successful
 * delete returns PARAMS_IS_REFRESH to the caller and finishes; a successful update sets it without
 * finishing.
 */
package com.lorsara.telrotra.OrgTab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkBackup;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.network.BackupDialogClickListener;
import app.network.BackupFetchTask;
import app.network.BackupListListener;
import app.network.BackupNameSaveClickListener;
import app.network.BackupSettingClickListener;
import app.network.BackupToggleClickListener;
import app.network.NameFieldWatcher;
import app.network.RestoreClickListener;
import base.BaseActivity;
import app.dialogs.RegularDialog;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public class NetworkBackupSettingActivity extends BaseActivity {
    public LinearLayout backLayout;
    public Button deleteButton;
    public ImageView protectIcon,protectActionIcon;
    public EditText nameEdit;
    public TextView networkText,timeText,creatorText,cancelText,saveText,editText,protectActionText;
    public LinearLayout  loadingLayout, protectLayout, restoreLayout,reBackupLayout, deleteLayout;
    /**
     * Parsed in onCreate from the PARAMS_BACKUP_DATA extra; onCreate fills the views from it and
     * every request uses its id.
     */
    public NetworkBackup.BackupData backupData;
    /**
     * Passed as the second argument to one listener of each pair in onCreate; the same listener
     * classes built with 1 serve the other view of each pair.
     */
    public static final int INITIAL_VALUE=0;
    /**
     * Shared by all three requests. It starts at Java's default 0 and is set to 3 only after a
     * successful update or protection change, so a failure before then makes decrementRetry return
     * -1 and no retry happens.
     */
    public int retryCount;
    /**
     * True while the name field is being edited; onBackPressed reads it to route Back to the
     * cancel view.
     */
    public boolean editMode;
    public String orgId;
    /**
     * Handed to every EzmAsyncTask created here; onBackPressed drops everything still queued on
     * it.
     */
    public final Handler handler = new Handler();
    public RegularDialog helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Always call the superclass first
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_backup_restore_setting);
        setupToolbar(findViewById(R.id.toolbar), true);
        backLayout = findViewById(R.id.ll_back);
        cancelText = findViewById(R.id.tv_cancel);
        saveText = findViewById(R.id.tv_save);
        protectIcon = findViewById(R.id.iv_protect);
        nameEdit = findViewById(R.id.et_name);
        editText = findViewById(R.id.tv_edit);
        networkText = findViewById(R.id.tv_network);
        timeText = findViewById(R.id.tv_time);
        creatorText = findViewById(R.id.tv_creator);
        restoreLayout = findViewById(R.id.ll_restore);
        protectLayout = findViewById(R.id.ll_protect);
        protectActionIcon = findViewById(R.id.iv_action_protect);
        protectActionText = findViewById(R.id.tv_action_protect);
        reBackupLayout = findViewById(R.id.ll_re_backup);
        deleteLayout = findViewById(R.id.ll_delete);
        deleteButton = findViewById(R.id.btn_delete);
        loadingLayout = findViewById(R.id.ll_loading);

        // Each listener class serves two views, told apart by the int argument, INITIAL_VALUE or
        // 1.
        backLayout.setOnClickListener(new BackupSettingClickListener(this,INITIAL_VALUE));
        cancelText.setOnClickListener(new BackupDialogClickListener(this,INITIAL_VALUE));
        editText.setOnClickListener(new BackupToggleClickListener(this,INITIAL_VALUE));
        saveText.setOnClickListener(new BackupNameSaveClickListener(this,INITIAL_VALUE));
        restoreLayout.setOnClickListener(new RestoreClickListener(this,INITIAL_VALUE));
        protectLayout.setOnClickListener(new BackupSettingClickListener(this,1));
        reBackupLayout.setOnClickListener(new BackupDialogClickListener(this,1));
        deleteButton.setOnClickListener(new BackupToggleClickListener(this,1));
        nameEdit.addTextChangedListener(new NameFieldWatcher(this));

        orgId = getIntent().getStringExtra("PARAMS_ORG_ID");

        String backupIntentData =  getIntent().getStringExtra("PARAMS_BACKUP_DATA");
        // The PARAMS_BACKUP_DATA extra is required: Gson returns null for a null string, and
        // refreshProtectState reads backupData on the next line.
        backupData = new Gson().fromJson(backupIntentData, NetworkBackup.BackupData.class);
        refreshProtectState();

        nameEdit.setText(backupData.name);
        networkText.setText(backupData.networkName);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, so
        // snapshot_time is read as milliseconds in the device time zone; for example 0 prints
        // 1970-01-01 00:00:00 on a UTC device.
        String timeFormatted = dateFormat.format(backupData.snapshot_time);
        timeText.setText(timeFormatted);
        creatorText.setText(backupData.creator);
    }

    /**
     * A protected backup shows the lock icon, offers Unprotect, and has edit, re-backup and delete
     * disabled and drawn at half opacity; an unprotected one is the reverse. The delete button is
     * the view that gets disabled, while its enclosing deleteLayout is the one that gets dimmed.
     */
    public final void refreshProtectState(){
        if (backupData.isProtected) {
            protectIcon.setVisibility(View.VISIBLE);
            protectActionIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_unprotect));
            protectActionText.setText(getString(R.string.Unprotect));
        } else {
            protectIcon.setVisibility(View.GONE);
            protectActionIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_protected));
            protectActionText.setText(getString(R.string.Protect));
        }
        editText.setVisibility(View.VISIBLE);
        reBackupLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);

        boolean isEnable =  !backupData.isProtected;

        editText.setEnabled(isEnable);
        reBackupLayout.setEnabled(isEnable);
        deleteButton.setEnabled(isEnable);

        float alpha = isEnable ? 1f : 0.5f;

        editText.setAlpha(alpha);
        reBackupLayout.setAlpha(alpha);
        deleteLayout.setAlpha(alpha);
    }

    public final void deleteBackup(){
        synchronized (NetworkBackupSettingActivity.this) {
            // Both failure routes, a task error and a bad or non-200 reply, share one retry rule:
            // retry while decrementRetry stays above 0, otherwise just hide the overlay. With
            // retryCount 3, the failures leave 2 and 1 (two retries), and the third leaves 0 and
            // stops.
            EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
                @Override
                public final void onFailure(EzmAsyncTask.EzmTaskError error) {
                    if (decrementRetry(NetworkBackupSettingActivity.this) > 0) {
                        deleteBackup();
                    } else {
                        setLoading(false);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    String result = (String) obj;
                    try {
                        JsonObject jsonResult = JsonParser.parseString(result).getAsJsonObject();
                        // A reply without a code field makes get return null and throws here,
                        // which lands in the same catch as a non-200 code.
                        if (jsonResult.get("code").getAsInt() == 200){
                            // The launching intent is reused as the result, so the list screen's
                            // onActivityResult sees PARAMS_IS_REFRESH and reloads.
                            Intent mIntent = getIntent();
                            mIntent.putExtra("PARAMS_IS_REFRESH", true);
                            setResult(RESULT_OK, mIntent);
                            setLoading(false);
                            NetworkBackupSettingActivity.this.finish();
                        }else {
                            // Thrown only to reach the catch below, which handles it like a task
                            // failure.
                            throw new Exception(String.valueOf(jsonResult.get("code").getAsInt()));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (decrementRetry(NetworkBackupSettingActivity.this) > 0) {
                            deleteBackup();
                        } else {
                            setLoading(false);
                        }
                    }
                }
            };
            // Every path in the listener above ends by hiding the overlay again, by retrying,
            // which shows it anew, or by finishing the activity.
            setLoading(true);
            new EzmAsyncTask(handler, listener) {
                @Override
                public final Object getResult() throws Exception {
                    JsonArray jsonArray = new JsonArray();
                    // The delete call takes an array of ids; only this backup's id is sent.
                    jsonArray.add(backupData.id);
                    return EzmUtils.getEzmClient().deleteBackups(orgId, jsonArray).toString();
                }

                @Override
                public final void setFinish() {

                }
            };
        }
    }

    /**
     * Sends jsonObject as the update body for this backup. PARAMS_IS_REFRESH is set on the result
     * before the reply is parsed, so leaving afterwards makes the list reload whatever the reply
     * said. A failure past the retries, or any bad reply, goes to retryLoad instead of only hiding
     * the overlay.
     */
    public final void updateBackup(JsonObject jsonObject){
        synchronized (NetworkBackupSettingActivity.this) {
            EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
                @Override
                public final void onFailure(EzmAsyncTask.EzmTaskError error) {
                    if (decrementRetry(NetworkBackupSettingActivity.this) > 0) {
                        updateBackup(jsonObject);
                    } else {
                        retryLoad(NetworkBackupSettingActivity.this);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    String result = (String) obj;
                    Intent mIntent = getIntent();
                    mIntent.putExtra("PARAMS_IS_REFRESH", true);
                    NetworkBackupSettingActivity.this.setResult(RESULT_OK, mIntent);
                    try {
                        JsonObject jsonResult = JsonParser.parseString(result).getAsJsonObject();
                        if (jsonResult.get("code").getAsInt() == 200) {
                            // A success refills the shared retry budget for later requests.
                            retryCount = 3;
                            // The reply may carry a new snapshot_time, read as epoch milliseconds
                            // as in onCreate; without it, the shown time stays as it was.
                            if(jsonResult.has("snapshot_time")){
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                String timeFormatted = dateFormat.format(jsonResult.get("snapshot_time").getAsLong());
                                timeText.setText(timeFormatted);
                            }
                            setLoading(false);
                        }else {
                            throw  new Exception(String.valueOf(jsonResult.get("code").getAsInt()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A bad or non-200 reply goes straight to retryLoad without spending a
                        // retry.
                        retryLoad(NetworkBackupSettingActivity.this);
                    }
                }
            };
            setLoading(true);
            new EzmAsyncTask(handler, listener) {
                @Override
                public final Object getResult() throws Exception {
                    return EzmUtils.getEzmClient().updateBackup(orgId, backupData.id, jsonObject).toString();
                }

                @Override
                public final void setFinish() {

                }
            };
        }
    }

    /**
     * Sends a restoreBackup request for this backup and uses the same retry rule as deleteBackup.
     * On success it refills retryCount to 3 and hides the overlay.
     */
    public final void  changeProtection(){
        synchronized (NetworkBackupSettingActivity.this) {
            EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
                @Override
                public final void onFailure(EzmAsyncTask.EzmTaskError error) {
                    if (decrementRetry(NetworkBackupSettingActivity.this) > 0) {
                        changeProtection();
                    } else {
                        setLoading(false);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    String result = (String) obj;
                    try {
                        JsonObject jsonResult = JsonParser.parseString(result).getAsJsonObject();
                        if (jsonResult.get("code").getAsInt() == 200){
                            retryCount = 3;
                            setLoading(false);
                        }else {
                            throw new Exception(String.valueOf(jsonResult.get("code").getAsInt()));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (decrementRetry(NetworkBackupSettingActivity.this) > 0) {
                            changeProtection();
                        } else {
                            setLoading(false);
                        }
                    }
                }
            };
            setLoading(true);
            new EzmAsyncTask(handler, listener) {
                @Override
                public final Object getResult() throws Exception {
                    return EzmUtils.getEzmClient().restoreBackup(orgId, backupData.id).toString();
                }

                @Override
                public final void setFinish() {

                }
            };
        }
    }

    /**
     * Static so that the app.network listeners can call it with the activity. It shows the overlay
     * and starts a BackupFetchTask paired with a BackupListListener for this activity; nothing
     * here clears the overlay again.
     */
    public static void retryLoad(NetworkBackupSettingActivity activity){
        synchronized (activity) {
            BackupListListener retryListener = new BackupListListener(activity);
            activity.setLoading(true);
            new BackupFetchTask(activity,activity.handler,retryListener);
        }
    }

    /**
     * Entering edit mode enables only the name field, dims and disables the four actions, and
     * swaps the back and edit views for cancel. Leaving hides cancel and save and brings back the
     * back and edit views. Entering does not change saveText's visibility. In both cases focus
     * moves to the name field with the cursor at its end.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode=editMode;
        nameEdit.setEnabled(editMode);
        restoreLayout.setEnabled(!editMode);
        protectLayout.setEnabled(!editMode);
        reBackupLayout.setEnabled(!editMode);
        deleteButton.setEnabled(!editMode);

        if (editMode) {
            editText.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.GONE);
            saveText.setVisibility(View.GONE);
            backLayout.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
        }
        float alpha = editMode ?0.5f:1.0f;
        restoreLayout.setAlpha(alpha);
        protectLayout.setAlpha(alpha);
        reBackupLayout.setAlpha(alpha);
        deleteButton.setAlpha(alpha);
        nameEdit.requestFocus();
        nameEdit.setSelection(nameEdit.getEditableText().length());
    }

    // Returns the remaining retry count after decrementing it.
    public static int decrementRetry(NetworkBackupSettingActivity activity){
        // Prefix decrement, so the new value is stored and returned; 1 becomes 0, which every
        // caller treats as out of retries.
        return --activity.retryCount;
    }

    public final void setLoading(boolean isLoading) {
        // Touches are blocked on the window while loading.
        if (isLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            // Passing the flag as both value and mask sets only FLAG_NOT_TOUCHABLE and leaves the
            // other window flags unchanged.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // In edit mode, Back acts as a click on the cancel view and does not leave the screen.
        if(editMode){
            cancelText.callOnClick();
        }else {
            // Drops every pending callback and message on the shared handler, since a null token
            // matches all of them, before leaving.
            handler.removeCallbacksAndMessages(null);
            super.onBackPressed();
        }
    }
}

/*
 * Binds the create-account form to a LoginPresenter. Five text inputs push each edit into the
 * presenter through setTextField, and five clickable views reach handleCallback by a numeric id.
 * The constructor maps the views, creates one handler per id and calls invalidateAll, whose flag
 * makes the next executeBindings attach every listener. Handlers read viewModel only when an event
 * arrives, so setViewModel can run before or after that pass. While no presenter is set, edits and
 * clicks do nothing.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickHandler;
import app.callback.TextChangeHandler;
import app.dialogs.NoteDialog;
import app.ui.adapter.LoginPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.Login.CreateAccountFragment;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class CreateAccountBinding extends FormBinding implements ClickHandler.ClickCallback, TextChangeHandler.TextChangeCallback {

	/**
	 * These layout ids fill slots 11 through 25 of the 26-slot array. Of those, the constructor
	 * passes on only slots 19, 20, 23 and 24. Slots 0 to 10 are not among these values.
	 */
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		VIEW_ID_MAP.put(R.id.main_layout, 11);
		VIEW_ID_MAP.put(R.id.imageView_title, 12);
		VIEW_ID_MAP.put(R.id.iv_title, 13);
		VIEW_ID_MAP.put(R.id.layout_all, 14);
		VIEW_ID_MAP.put(R.id.layout_info, 15);
		VIEW_ID_MAP.put(R.id.input_layout_first_name, 16);
		VIEW_ID_MAP.put(R.id.input_layout_last_name, 17);
		VIEW_ID_MAP.put(R.id.input_layout_company, 18);
		VIEW_ID_MAP.put(R.id.input_layout_password, 19);
		VIEW_ID_MAP.put(R.id.input_layout_password2, 20);
		VIEW_ID_MAP.put(R.id.layout_note, 21);
		VIEW_ID_MAP.put(R.id.v_stub, 22);
		VIEW_ID_MAP.put(R.id.tv_error, 23);
		VIEW_ID_MAP.put(R.id.pb_logging, 24);
		VIEW_ID_MAP.put(R.id.layout_buttons, 25);
	}

	/**
	 * Bit 2 means listeners must be attached and bit 1 means the presenter changed. The value -1
	 * holds only until invalidateAll in the constructor sets it to 2.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Each handler's number is the id it reports. Click ids 6 to 10 go to handleCallback, and text
	 * ids 1 to 5 go to setTextField.
	 */
	public final ClickHandler mCallback10;
	public final ClickHandler mCallback6;
	public final ClickHandler mCallback7;
	public final ClickHandler mCallback8;
	public final ClickHandler mCallback9;
	public final TextChangeHandler mCallback1;
	public final TextChangeHandler mCallback2;
	public final TextChangeHandler mCallback3;
	public final TextChangeHandler mCallback4;
	public final TextChangeHandler mCallback5;

	public CreateAccountBinding(DataBindingComponent _bindingComponent, View root) {
		this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 26, null, CreateAccountBinding.VIEW_ID_MAP));
	}

	private CreateAccountBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
		// The superclass parameter order decides which slot becomes which view. For example, slot
		// 10 becomes primaryButton, slot 9 becomes secondaryButton, and the password layouts come
		// from mapped slots 19 and 20.
		super(_bindingComponent, root, (Button) bindings[10], (Button) bindings[9], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (ImageButton) bindings[7], (TextInputLayout) bindings[19], (TextInputLayout) bindings[20], (ImageView) bindings[8], (FrameLayout) bindings[0], (ProgressBar) bindings[24], (TextView) bindings[23], (TextView) bindings[6]);

		// Clears the tag on each bound view. The root instead gets this binding stored under the
		// dataBinding id just below.
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.inputCompany.setTag(null);
		this.inputFirstName.setTag(null);
		this.inputLastName.setTag(null);
		this.inputPassword.setTag(null);
		this.inputPassword2.setTag(null);
		this.iconButton.setTag(null);
		this.logoImage.setTag(null);
		this.rootLayout.setTag(null);
		this.messageText.setTag(null);

		root.setTag(R.id.dataBinding, this);
		// Each handler is built with this binding and its own id, after super has run, so this can
		// be passed in.
		mCallback6 = new ClickHandler(this, 6);
		mCallback4 = new TextChangeHandler(this, 4);
		mCallback2 = new TextChangeHandler(this, 2);
		mCallback10 = new ClickHandler(this, 10);
		mCallback9 = new ClickHandler(this, 9);
		mCallback7 = new ClickHandler(this, 7);
		mCallback5 = new TextChangeHandler(this, 5);
		mCallback3 = new TextChangeHandler(this, 3);
		mCallback1 = new TextChangeHandler(this, 1);
		mCallback8 = new ClickHandler(this, 8);
		// Sets bit 2 and requests a rebind, so the first executeBindings attaches all ten
		// listeners.
		invalidateAll();
	}

	/**
	 * Maps field ids to presenter fields: 1 to firstName, 2 to lastName, 3 to company, 4 to
	 * password, 5 (the second password) to confirmPassword. Every
	 * edit recomputes whether submit is enabled and clears any error that is showing. With no
	 * presenter the edit is ignored.
	 */
	@Override
	public final void setTextField(int id, CharSequence text) {
		// Starts false and becomes true only when viewModel is non-null. Each branch reads
		// viewModel afresh at the moment of the edit.
		boolean hasPresenter = false;
		// Ids outside 1 to 5 fall through every branch and change nothing.
		if(id != 1) {
			if(id != 2) {
				if(id != 3) {
					if(id != 4) {
						if(id == 5) {
							LoginPresenter presenter = this.viewModel;
							hasPresenter = presenter != null ? true : hasPresenter;
							if(hasPresenter) {
								presenter.getClass();
								presenter.confirmPassword = text.toString();
								// The field is stored first, so the validity check sees the new
								// value.
								presenter.setSubmitEnabled(presenter.isFormValid());
								if(presenter.errorShown) {
									presenter.showError(null);
								}
							}
						}
					} else {
						LoginPresenter presenter = this.viewModel;
						hasPresenter = presenter != null ? true : hasPresenter;
						if(hasPresenter) {
							presenter.getClass();
							presenter.password = text.toString();
							presenter.setSubmitEnabled(presenter.isFormValid());
							if(presenter.errorShown) {
								presenter.showError(null);
							}
						}
					}
				} else {
					LoginPresenter presenter = this.viewModel;
					hasPresenter = presenter != null ? true : hasPresenter;
					if(hasPresenter) {
						presenter.getClass();
						presenter.company = text.toString();
						presenter.setSubmitEnabled(presenter.isFormValid());
						if(presenter.errorShown) {
							presenter.showError(null);
						}
					}
				}
			} else {
				LoginPresenter presenter = this.viewModel;
				hasPresenter = presenter != null ? true : hasPresenter;
				if(hasPresenter) {
					presenter.getClass();
					presenter.lastName = text.toString();
					presenter.setSubmitEnabled(presenter.isFormValid());
					if(presenter.errorShown) {
						presenter.showError(null);
					}
				}
			}
		} else {
			LoginPresenter presenter = this.viewModel;
			hasPresenter = presenter != null ? true : hasPresenter;
			if(hasPresenter) {
				presenter.getClass();
				presenter.firstName = text.toString();
				presenter.setSubmitEnabled(presenter.isFormValid());
				if(presenter.errorShown) {
					presenter.showError(null);
				}
			}
		}
	}

	@Override
	public final void handleCallback(int id) {
		boolean hasPresenter = false;
		LoginPresenter presenter;

		// Cases 6 and 8 (clicks on messageText and logoImage, as wired in executeBindings) break
		// out to presenter.login() below. Every other case returns, and any case with no presenter
		// returns without acting.
		switch(id) {
		case 6:
			presenter = this.viewModel;
			hasPresenter = presenter != null ? true : hasPresenter;
			if(hasPresenter) {
				break;
			}
			return;
		// Id 7 comes from iconButton and opens a region-information dialog. The presenter's
		// callback is cast to CreateAccountFragment to get its context and strings.
		case 7:
			presenter = this.viewModel;
			hasPresenter = presenter != null ? true : hasPresenter;
			if(hasPresenter) {
				LoginPresenter.LoginCallback callback = presenter.callback;
				CreateAccountFragment fragment = (CreateAccountFragment) callback;
				new NoteDialog(fragment.requireContext(), fragment.getString(R.string.Region), fragment.getString(R.string.RegionInfo_Fit), fragment.getString(R.string.Close), false).show();
			}
			return;
		case 8:
			presenter = this.viewModel;
			hasPresenter = presenter != null ? true : hasPresenter;
			if(hasPresenter) {
				break;
			}
			return;
		// Id 9 comes from secondaryButton. With a callback set, it hides the keypad, clears the
		// error, shows progress and posts UiTaskRunnable with 27 and the presenter to the
		// activity's UI thread. Without a callback, nothing happens.
		case 9:
			presenter = this.viewModel;
			hasPresenter = presenter != null ? true : hasPresenter;
			if(hasPresenter) {
				LoginPresenter.LoginCallback callback = presenter.callback;
				if(callback != null) {
					EzmUtils.hideKeypad(presenter.activity);
					presenter.showError(null);
					presenter.showProgress(true);
					presenter.activity.runOnUiThread(new UiTaskRunnable(27, presenter));
				}
			}
			return;
		// Id 10 comes from primaryButton. The keypad is hidden even when there is no callback;
		// with a callback, the hosting Activity_CreateAccount is finished.
		case 10:
			presenter = this.viewModel;
			hasPresenter = presenter == null ? hasPresenter : true;
			if(hasPresenter) {
				EzmUtils.hideKeypad(presenter.activity);
				LoginPresenter.LoginCallback callback = presenter.callback;
				if(callback != null) {
					// The activity closes with its own
					// intent as the data.
					Activity_CreateAccount activity = (Activity_CreateAccount) ((CreateAccountFragment) callback).requireActivity();
					activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
					activity.finish();
				}
			}
			return;
		default:
			return;
		}
		// Reached only from ids 6 and 8 with a non-null presenter.
		presenter.login();
	}

	@Override
	public final void executeBindings() {
		// The flags are read and reset under the lock. A change made while listeners are being
		// attached therefore sets a fresh bit and schedules another pass.
		long flag;
		synchronized (this) {
			flag = this.dirtyFlags;
			this.dirtyFlags = 0L;

		}

		// Only bit 2 from invalidateAll attaches listeners. For example, setViewModel after the
		// first pass leaves flag 1, and 1 & 2 is 0, so this block is skipped.
		if((flag & 2) != 0L) {
			this.primaryButton.setOnClickListener(this.mCallback10);
			this.secondaryButton.setOnClickListener(this.mCallback9);
			this.inputCompany.addTextChangedListener(this.mCallback3);
			this.inputFirstName.addTextChangedListener(this.mCallback1);
			this.inputLastName.addTextChangedListener(this.mCallback2);
			this.inputPassword.addTextChangedListener(this.mCallback4);
			this.inputPassword2.addTextChangedListener(this.mCallback5);
			this.iconButton.setOnClickListener(this.mCallback7);
			this.logoImage.setOnClickListener(this.mCallback8);
			this.messageText.setOnClickListener(this.mCallback6);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first executeBindings, and again after any
			// setViewModel or invalidateAll until the next pass.
			return this.dirtyFlags != 0L ? true : false;
		}

	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending bit 1 is dropped. That has no effect, since
			// executeBindings does no work for bit 1 alone.
			this.dirtyFlags = 2L;

		}

		this.requestRebind();
	}

	@Override
	public final void setViewModel(LoginPresenter presenter) {
		// The field is set before the flag, so handlers use the new presenter at once, without
		// waiting for a rebind.
		this.viewModel = presenter;
		synchronized (this) {
			this.dirtyFlags |= 1L;

		}

		// Tells observers of this binding that its properties changed, then schedules
		// executeBindings.
		this.notifyChange();
		this.requestRebind();
	}
}

/*
 * Shows the four-digit SMS code entry screen for a mobile number taken from the hosting activity's
 * intent, and forwards entered or received codes to an injected presenter that performs login and
 * code requests. A 60-step countdown hides the resend control until it reaches zero, and a
 * successful resend restarts it. Codes arrive either by typing into four single-digit fields,
 * whose watchers advance focus, or as MessageEvent posts from the EventBus, which fill the fields
 * and verify at once. The presenter calls back through the view interface to toggle a blocking
 * progress dialog, show toasts or open the dispatch screen.
 */
package sd.dispatch.login.smsverification;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.login.smsverification.di.DaggerSmsVerificationFragmentComponent;
import sd.dispatch.login.smsverification.di.SmsVerificationFragmentModule;
import sd.dispatch.utils.MessageEvent;

public class SmsVerificationFragment extends BaseFragment implements SmsVerificationFragmentView {

    private static final String TAG = "SmsVerificationFragment";
    /**
     * Request code attached to the RECEIVE_SMS permission request made through the activity in
     * onViewCreated.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECEIVE_SMS = 1;


    @BindView(sd.dispatch.R.id.v1EditText) EditText v1EditText;
    @BindView(sd.dispatch.R.id.v2EditText) EditText v2EditText;
    @BindView(sd.dispatch.R.id.v3EditText) EditText v3EditText;
    @BindView(sd.dispatch.R.id.v4EditText) EditText v4EditText;
    @BindView(sd.dispatch.R.id.mobileNumberTextView)
    TextView mobileNumberTextView;
    @BindView(sd.dispatch.R.id.resendSMSViewGroup)
    ViewGroup resendSMSViewGroup;
    @BindView(sd.dispatch.R.id.timerTextView)
    TextView timerTextView;


    @Inject SmsVerificationFragmentPresenter mPresenter;
    @Inject
    Session session;

    /**
     * Dialog from the most recent showLoadProgress call; null until the first one.
     */
    private ProgressDialog progressDialog;
    private String androidId;
    /**
     * Current countdown subscription, cancelled before a restart and in onDestroy.
     */
    private Subscription timerSubscription;
    /**
     * Countdown value shared by the takeWhile check and the tick action; reset to 60 whenever the
     * countdown restarts.
     */
    private int timer = 60;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_verification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run first: mPresenter and session stay null until inject fills them, and
        // the presenter is used below.
        initDaggerComponent();
        initTimerSubscription();
        // getStringExtra returns null when the extra is absent, and that null is then shown and
        // passed to the presenter.
        String mobileNumber = getMobileFromIntent();
        mobileNumberTextView.setText(mobileNumber);
        // The device's ANDROID_ID is given to the presenter as the device id for both login and
        // code requests.
        androidId = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
        mPresenter.init(mobileNumber, androidId);
        // Without RECEIVE_SMS the platform does not deliver incoming SMS broadcasts to the app, so
        // the user is asked; codes can still be typed by hand.
        if (!isSmsPermissionGranted()) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS}, MY_PERMISSIONS_REQUEST_RECEIVE_SMS);
        }
        initEditText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Moves focus to the next digit field once a digit is entered
    private void initEditText()
    {
        // Each watcher checks the whole field's length after the change, so focus moves once a
        // field holds exactly one character, including when onMessageEvent fills it; v4 has no
        // watcher because it is the last field.
        v1EditText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(v1EditText.getText().toString().length()==1)
                {
                    v2EditText.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        v2EditText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(v2EditText.getText().toString().length()==1)
                {
                    v3EditText.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


       v3EditText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(v3EditText.getText().toString().length()==1)
                {
                    v4EditText.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unbindView();
        cancelTimerSubscription();
    }

    private void initTimerSubscription() {
        // Restarts the countdown display: the timer text is shown at 60 and the resend control
        // stays hidden until the count reaches zero.
        timer = 60;
        timerTextView.setVisibility(View.VISIBLE);
        timerTextView.setText(String.valueOf(timer));
        resendSMSViewGroup.setVisibility(View.GONE);

        // interval(0, 1, SECONDS) emits immediately and then once a second, so the first tick
        // shows 59 and the tick about 59 seconds later shows 0. takeWhile and the action come
        // after observeOn, so they run on the main thread, and the shared timer field and the
        // views are only touched there.
        timerSubscription = Observable.interval(0,1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Checked before each tick's decrement: at 0 it still passes, the action
                        // drops timer to -1 on the already hidden text view, and the next tick,
                        // seeing -1, completes the stream.
                        return  timer>= 0;
                    }
                }).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.v(TAG, "timer: " + String.valueOf(timer));
                        timer -- ;
                        timerTextView.setText(String.valueOf(timer));
                        // At exactly zero the resend control replaces the countdown text.
                        if (timer == 0)
                        {
                            resendSMSViewGroup.setVisibility(View.VISIBLE);
                            timerTextView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so codes posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The countdown keeps running while stopped and is cancelled in onDestroy.
    }

    private void cancelTimerSubscription() {
        // The guard makes the call a no-op when no countdown exists yet or it has already finished
        // or been cancelled.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            Log.v(TAG, "unsubscribe timerSubscription");
            timerSubscription.unsubscribe();
        }
    }

    private void initDaggerComponent() {
        // Builds the component from the application component and a module holding this fragment
        // as the view, then fills the @Inject fields.
        DaggerSmsVerificationFragmentComponent.builder()
                .appComponent(getAppComponent())
                .smsVerificationFragmentModule(new SmsVerificationFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses only the most recently created dialog, and does nothing when none exists or it
        // is already dismissed.
        if (progressDialog!= null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void passcodeRequestSuccess() {
        hideProgressDialog();
        // The old countdown is cancelled first; otherwise two intervals would both decrement the
        // shared timer field and count down twice as fast.
        cancelTimerSubscription();
        initTimerSubscription();
    }

    @OnClick(sd.dispatch.R.id.resendSMSViewGroup)
    public void onResendSMSClicked() {
        mPresenter.onRequestOTPClicked();
    }

    @Override
    public void verifySuccess() {
        hideProgressDialog();
        Intent homeIntent = new Intent(getContext(), DispatchActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing activities from the task, so Back from the
        // dispatch screen does not return here.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }

    @Override
    public void handlePasscodeError(Throwable error) {
        Log.v("SMSFragment",String.valueOf(error.getMessage()));
        hideProgressDialog();
        Toast.makeText(getActivity(), R.string.not_valid_passcode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String error) {
        hideProgressDialog();
        Toast.makeText(getActivity(),error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Integer error) {
        hideProgressDialog();
        // Integer unboxes to int, so this picks the Toast overload that treats the value as a
        // string resource id.
        Toast.makeText(getActivity(),error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        hideProgressDialog();
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showExceedLimitErrorMessage() {
        hideProgressDialog();
        Toast.makeText(getActivity(), R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInvalidMobileNumber() {
        hideProgressDialog();
        Toast.makeText(getActivity(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadProgress() {
        // A new dialog is built on every call; it cannot be cancelled by an outside touch or Back,
        // so only hideProgressDialog removes it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
    @OnClick(R.id.verifyButton)
    public void onVerifyClicked() {
        
        // An empty field shortens the result: 1, 2, empty, 4 gives "124", which the presenter
        // rejects for not being four characters.
        String code = v1EditText.getText().toString()+v2EditText.getText().toString()+v3EditText.getText().toString()+v4EditText.getText().toString();
        mPresenter.onSMSVerify(code);
    }

    private String getMobileFromIntent() {
        Intent intent = getActivity().getIntent();
        return intent.getStringExtra(SmsVerificationActivity.MOBILE_EXTRA_KEY);
    }

    /**
     * MAIN thread mode is needed because the handler writes to views and starts verification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        String code = event.getVerificationCode();
        Log.v(TAG,"passcode received");
        // Only exactly four characters are used; a six-digit run taken from the SMS body is
        // ignored and the fields stay unchanged.
        if (code == null || code.length() != 4) {
            return;
        }


        v1EditText.setText(String.valueOf(code.charAt(0)));
        v2EditText.setText(String.valueOf(code.charAt(1)));
        v3EditText.setText(String.valueOf(code.charAt(2)));
        v4EditText.setText(String.valueOf(code.charAt(3)));
        // The received code is verified at once, without waiting for the Verify button.
        mPresenter.onSMSVerify(code);
    }

    private boolean isSmsPermissionGranted() {

        // Checks the app's current RECEIVE_SMS grant.
        return  getContext().checkCallingOrSelfPermission(Manifest.permission.RECEIVE_SMS)
                == PackageManager.PERMISSION_GRANTED;
    }
}

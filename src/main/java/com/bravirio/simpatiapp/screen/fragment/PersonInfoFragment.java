/*
 * Collects a person's biodata on a form and hands it to the hosting context as a Biodata request.
 * The date, child date, gender and marital fields are text views that open a picker on click, and
 * each pick sets the shown text and the matching request field together. Name, work, age and
 * address stay in their edit texts until submit copies them over, after the base class's
 * form-submit step runs its callback. The host must implement PersonInfoListener, and one request
 * object is kept across all picks and submits.
 */
package com.bravirio.simpatiapp.screen.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.VoidCallback;
import com.bravirio.simpatiapp.http.model.request.Biodata;
import com.bravirio.simpatiapp.screen.base.BaseFragment;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PersonInfoFragment extends BaseFragment {

    /**
     * Host context, set in onAttach and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    PersonInfoListener listener;

    @BindView(R.id.t_et_name)
    @NotEmpty
    EditText tEtName;
    @BindView(R.id.t_et_date)
    @NotEmpty
    TextView tEtDate;
    @BindView(R.id.t_et_date_child)
    @NotEmpty
    TextView tEtDateChild;
    @BindView(R.id.t_et_age)
    @NotEmpty
    EditText tEtAge;
    @BindView(R.id.t_et_address)
    @NotEmpty
    EditText tEtAddress;
    @BindView(R.id.t_sp_gender)
    @NotEmpty
    TextView tSpGender;
    @BindView(R.id.t_sp_marital)
    @NotEmpty
    TextView tSpMarital;
    @BindView(R.id.t_et_work)
    @NotEmpty
    EditText tEtWork;

    /**
     * One request for the fragment's lifetime: the pickers fill dob, dobChild, gender and
     * maritalStatus as they are chosen, and submit adds the remaining fields, so earlier picks
     * carry into every later submit.
     */
    Biodata request = new Biodata();

    @Override
    public int getContentLayoutId() {
        return R.layout.f_person_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach means later callbacks can call listener without a type check.
        if (context instanceof PersonInfoListener) {
            listener = (PersonInfoListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PersonInfoListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setupViews(View view) {

    }

    /**
     * One click handler for the four picker-backed fields, dispatched on view id; these ids must
     * match the ones wired in the view binding.
     */
    @OnClick({R.id.t_et_date,  R.id.t_et_date_child, R.id.t_sp_gender, R.id.t_sp_marital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.t_et_date:
                String currentDate = tEtDate.getText().toString();
                DateTime selectedDate = DateTime.now();
                // Opens on the date already shown, or on today if the field is empty; the shown
                // text is written by onDateSet below, so it parses with dd/MM/yyyy.
                if (currentDate.length() > 0) {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                    selectedDate = formatter.parseDateTime(currentDate);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1: picking 5 March 2020
                        // gives monthOfYear 2 and shows 5/3/2020.
                        tEtDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                        // The shown text is parsed again and printed in the request format, so
                        // 5/3/2020 becomes 2020-03-05 with zero padding.
                        DateTime date = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(tEtDate.getText().toString());
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd");
                        request.setDob(formatter.print(date));
                    }
                }, selectedDate.toLocalDate().getYear(), selectedDate.toLocalDate().getMonthOfYear() - 1,
                        selectedDate.toLocalDate().getDayOfMonth());
                // Capping the picker at the current moment rules out future dates.
                datePickerDialog.getDatePicker().setMaxDate(new DateTime().getMillis());
                datePickerDialog.show();
                break;
            // Same flow as the date case, but it reads tEtDateChild and writes dobChild instead of
            // dob.
            case R.id.t_et_date_child:
                String currentDateChild = tEtDateChild.getText().toString();
                DateTime selectedDateChild = DateTime.now();
                if (currentDateChild.length() > 0) {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                    selectedDateChild = formatter.parseDateTime(currentDateChild);
                }
                DatePickerDialog datePickerDialogChild = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tEtDateChild.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                        DateTime date = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(tEtDateChild.getText().toString());
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd");
                        request.setDobChild(formatter.print(date));
                    }
                }, selectedDateChild.toLocalDate().getYear(), selectedDateChild.toLocalDate().getMonthOfYear() - 1,
                        selectedDateChild.toLocalDate().getDayOfMonth());
                datePickerDialogChild.getDatePicker().setMaxDate(new DateTime().getMillis());
                datePickerDialogChild.show();
                break;
            case R.id.t_sp_gender:
                new MaterialDialog.Builder(getContext())
                        .title("Pilih Jenis Kelamin")
                        .items(R.array.spinner_gender)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tSpGender.setText(text);
                                // Position 0 maps to L and any other position to P, so this
                                // mapping depends on the order of spinner_gender.
                                request.setGender(position == 0 ? "L" : "P");
                            }
                        })
                        .show();
                break;
            case R.id.t_sp_marital:
                new MaterialDialog.Builder(getContext())
                        .title("Pilih Status")
                        .items(R.array.spinner_marital)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tSpMarital.setText(text);
                                // Position 0 maps to M and any other position to BM, following the
                                // order of spinner_marital.
                                request.setMaritalStatus(position == 0 ? "M" : "BM");
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The text fields are copied into the request and handed to the listener only if setFormSubmitListener runs
     * the callback.
     */
    public void submit() {
        setFormSubmitListener(new VoidCallback() {
            @Override
            public void invoke() {
                // The text fields are read only at submit time, so the request holds their final
                // contents; the same request instance goes to the listener on every submit.
                request.setFullName(tEtName.getText().toString());
                request.setJob(tEtWork.getText().toString());
                request.setAge(tEtAge.getText().toString());
                request.setAddress(tEtAddress.getText().toString());

                listener.onPersonInfoSubmitted(request);
            }
        });
    }

    /**
     * Implemented by the host to receive the filled request once submit's callback runs.
     */
    public interface PersonInfoListener {
        void onPersonInfoSubmitted(Biodata request);
    }
}

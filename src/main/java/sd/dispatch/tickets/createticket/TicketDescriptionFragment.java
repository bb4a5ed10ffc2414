/*
 * Shows the chosen parent category and subcategory of a new ticket and collects its description,
 * handing the text to a listener when submit is pressed. The two categories travel through the
 * fragment arguments set in getInstance and are read back in onCreate, so they survive re-creation
 * of the fragment. onCreateView binds the views, onViewCreated fills the two labels, and
 * onSubmitClicked checks the text before calling the listener. The listener is held only in a
 * field, so a re-created fragment has none until setListener is called again.
 */
package sd.dispatch.tickets.createticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sd.dispatch.R;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.domain.tickets.model.TicketCategory;

public class TicketDescriptionFragment extends BaseFragment {
    /**
     * Argument keys: getInstance writes and onCreate reads under the same strings, so the two must
     * stay in step.
     */
    private static final String EXTRA_PARENT_CATEGORY = "EXTRA_PARENT_CATEGORY";
    private static final String EXTRA_CHILD_CATEGORY = "EXTRA_CHILD_CATEGORY";

    private TicketCategory parentCategory, childCategory;

    @BindView(R.id.parentCategoryTextView)
    TextView parentCategoryTextView;

    @BindView(R.id.subCategoryTextView)
    TextView subCategoryTextView;

    @BindView(R.id.ticket_descriptionEditText)
    EditText editTextDescription;


    private OnTicketSubmitListener listener;

    public interface OnTicketSubmitListener {
        void onTicketSubmitted(String ticketDescription);
    }

    /**
     * Use this instead of the constructor: onCreate reads the arguments without a null check, so a
     * fragment built without them fails there. Either category may be null, in which case
     * onViewCreated leaves that label unchanged.
     */
    public static TicketDescriptionFragment getInstance(TicketCategory parent, TicketCategory subcategory) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PARENT_CATEGORY, parent);
        args.putSerializable(EXTRA_CHILD_CATEGORY, subcategory);

        TicketDescriptionFragment fragment = new TicketDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        parentCategory = (TicketCategory) args.getSerializable(EXTRA_PARENT_CATEGORY);
        childCategory = (TicketCategory) args.getSerializable(EXTRA_CHILD_CATEGORY);
    }

    public void setListener(OnTicketSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.add_ticket_description_layout, container, false);
        // Fills the three @BindView fields and routes the submit button's clicks to
        // onSubmitClicked, so it must run before onViewCreated reads the labels.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parentCategory != null) {
            parentCategoryTextView.setText(parentCategory.getCategoryName());
        }

        if (childCategory != null) {
            subCategoryTextView.setText(childCategory.getCategoryName());
        }
    }

    @OnClick(R.id.submitTicketButton)
    public void onSubmitClicked() {
        // The blank check runs on the trimmed text, so "   " shows the hint toast and submits
        // nothing, while " leak " passes and is handed on untrimmed.
        if (TextUtils.isEmpty(editTextDescription.getText().toString().trim())) {
            Toast.makeText(getContext(), R.string.write_ticket_description, Toast.LENGTH_SHORT).show();
            return;
        }

        // With no listener set, a valid description is dropped without any message.
        if (listener != null) {
            listener.onTicketSubmitted(editTextDescription.getText().toString());
        }
    }
}

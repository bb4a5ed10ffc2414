/*
 * Shows one level of ticket categories as a titled list with dividers, used for both the parent
 * and the child pages. getInstance packs the title, list and flags into the arguments bundle,
 * onCreate reads them back, and onViewCreated fills the title and the recycler. A pick reaches
 * this fragment through the adapter, which receives it as its OnCategorySelectedListener, and is
 * forwarded to the listener the activity set.
 */
package sd.dispatch.tickets.createticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sd.dispatch.R;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.domain.tickets.model.TicketCategory;

public class TicketCategoriesListFragment extends BaseFragment implements OnCategorySelectedListener{

    private static final String EXTRA_CATEGORIES = "EXTRA_CATEGORIES";
    private static final String EXTRA_IS_ARABIC_LANGUAGE = "EXTRA_IS_ARABIC_LANGUAGE";
    private static final String EXTRA_DISPLAY_CHIPS = "EXTRA_DISPLAY_CHIPS";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    @BindView(R.id.ticket_categories_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.selectCategoryTitleTextView)
    TextView titleTextView;

    private List<TicketCategory> categories;
    private boolean isArabicLanguage = false;
    private boolean displayChips = false;
    private String title;

    private OnCategorySelectedListener listener;

    /**
     * The list is stored as Serializable, so it must implement that interface, and onCreate casts
     * it back to ArrayList, as the presenter's parent list is.
     */
    public static TicketCategoriesListFragment getInstance(String title, List<TicketCategory> categories, boolean isArabicLanguage, boolean displayChips){
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CATEGORIES, (Serializable) categories);
        bundle.putBoolean(EXTRA_IS_ARABIC_LANGUAGE, isArabicLanguage);
        bundle.putBoolean(EXTRA_DISPLAY_CHIPS, displayChips);
        bundle.putString(EXTRA_TITLE, title);
        TicketCategoriesListFragment fragment = new TicketCategoriesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The fields keep their defaults when there are no arguments or no category list.
        if (bundle != null && bundle.containsKey(EXTRA_CATEGORIES)) {
            categories = (ArrayList<TicketCategory>) bundle.getSerializable(EXTRA_CATEGORIES);
            title = bundle.getString(EXTRA_TITLE);
            isArabicLanguage = bundle.getBoolean(EXTRA_IS_ARABIC_LANGUAGE, false);
            displayChips = bundle.getBoolean(EXTRA_DISPLAY_CHIPS, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_categories, container, false);
        // Views are bound here but filled in onViewCreated, once the inflated view has been
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView.setText(title);
        initRecycler();
    }

    /**
     * The listener is held only in memory, not in the arguments, so the code that adds the
     * fragment must set it.
     */
    public void setListener(OnCategorySelectedListener listener){
        this.listener = listener;
    }

    private void initRecycler() {
        // The adapter receives this fragment as its selection callback, along with the locale
        // flag.
        TicketsCategoriesRecyclerAdapter adapter = new TicketsCategoriesRecyclerAdapter(this, isArabicLanguage);
        recyclerView.setAdapter(adapter);
        adapter.setCategories(categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider line between the rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onCategorySelected(TicketCategory category) {
        // With no listener set, a selection is ignored instead of throwing.
        if (listener != null){
            listener.onCategorySelected(category);
        }
    }
}

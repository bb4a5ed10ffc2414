/*
 * Connects the fragment's view fields to the views of an inflated layout and disconnects them
 * again. The constructor looks up each id in source and casts the view to its field's type, and
 * unbind nulls the same fields so the fragment stops holding those views. The fields here must
 * match the @BindView fields of CarTypeFragment.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import sd.dispatch.R;

public class CarTypeFragment_ViewBinding implements Unbinder {
    private CarTypeFragment target;

    public CarTypeFragment_ViewBinding(CarTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.carTypeNameTextView = Utils.findRequiredViewAsType(source, R.id.carTypeNameTextView, "field 'carTypeNameTextView'", TextView.class);
        target.carTypeDescTextView = Utils.findRequiredViewAsType(source, R.id.carTypeDescTextView, "field 'carTypeDescTextView'", TextView.class);
        target.carTypeImageView = Utils.findRequiredViewAsType(source, R.id.carTypeImageView, "field 'carTypeImageView'", ImageView.class);
        target.enableButton = Utils.findRequiredViewAsType(source, R.id.enableTextView, "field 'enableButton'", TextView.class);
        target.carTypeViewGroup = Utils.findRequiredViewAsType(source, R.id.carTypeViewGroup, "field 'carTypeViewGroup'", ViewGroup.class);
        target.primaryCarTypeImageView = Utils.findRequiredViewAsType(source, R.id.primaryCarTypeImageView, "field 'primaryCarTypeImageView'", ImageView.class);
        target.carTypeContainer = Utils.findRequiredViewAsType(source, R.id.carTypeContainer, "field 'carTypeContainer'", MaterialCardView.class);
        target.carTypeProgressBar = Utils.findRequiredViewAsType(source, R.id.carTypeProgressBar, "field 'carTypeProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CarTypeFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.carTypeNameTextView = null;
        target.carTypeDescTextView = null;
        target.carTypeImageView = null;
        target.enableButton = null;
        target.carTypeViewGroup = null;
        target.primaryCarTypeImageView = null;
        target.carTypeContainer = null;
        target.carTypeProgressBar = null;
    }
}

package app.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.L1_2;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Preview of peg images tinted with the current palette. The binding exists only between z, which
 * sets it once every required view is found, and B, which clears it.
 */
public final class TintPreviewFragment extends Fragment {
   public L1_2 binding;

   /**
    * Drops the binding so the fragment holds no views after B; D is set first.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      PreferenceStore colorPalette = new PreferenceStore(this.getContext(), 0);

      // Tinting runs in a fixed order. If getOptionColors has fewer than two entries, the
      // IndexOutOfBoundsException ends tinting at that peg and every later peg keeps its untinted
      // drawable.
      try {
         L1_2 binding = this.binding;
         // The binding must be non-null here, so this has to run after z and before B.
         Intrinsics.checkNotNull(binding);
         Drawable drawable = ((ImageView)binding.a).getDrawable();
         Object color;
         // A peg whose ImageView has no drawable is skipped, and the following pegs are still
         // tinted.
         if (drawable != null) {
            color = colorPalette.getOptionColors().get(0);
            drawable.setTint(((Number)color).intValue());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = ((ImageView)binding.b).getDrawable();
         if (drawable != null) {
            // Both b and c take option color 1, so only a and the result pegs use other colors.
            color = colorPalette.getOptionColors().get(1);
            drawable.setTint(((Number)color).intValue());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = ((ImageView)binding.c).getDrawable();
         if (drawable != null) {
            color = colorPalette.getOptionColors().get(1);
            drawable.setTint(((Number)color).intValue());
         }

         // The result pegs alternate: e and g get the correct-position color, d_2 and f get the
         // correct color.
         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = ((ImageView)binding.e).getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectPositionColor());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = ((ImageView)binding.d_2).getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectColor());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = ((ImageView)binding.g).getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectPositionColor());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = ((ImageView)binding.f).getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectColor());
         }
      } catch (IndexOutOfBoundsException e) {
      }

   }

   /**
    * X() runs only after super.x has handled the bundle.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setHasOptionsMenu(true);
   }

   /**
    * Inflates the layout and checks required views in a fixed order. The first missing one aborts
    * creation with a NullPointerException that names its resource entry.
    */
   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      // attachToRoot is false because the fragment's container adds the returned view. Attaching
      // here as well would add it twice.
      View view = layoutInflater.inflate(2131492926, viewGroup, false);
      // When the block is left by break, this holds the ID of the view that was not found.
      int missingId;
      // Every view of the layout must be present; the first missing one is reported
      missingViews: {
         missingId = 2131296306;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296307;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296417;
         // Only the seven peg ImageViews are kept for the binding. The other text and image views
         // are checked for presence and then dropped.
         ImageView optionPeg1 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (optionPeg1 == null) {
            break missingViews;
         }
         missingId = 2131296418;
         ImageView optionPeg2 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (optionPeg2 == null) {
            break missingViews;
         }
         missingId = 2131296419;
         ImageView optionPeg3 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (optionPeg3 == null) {
            break missingViews;
         }
         missingId = 2131296429;
         ImageView resultPeg1 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg1 == null) {
            break missingViews;
         }
         missingId = 2131296430;
         ImageView resultPeg2 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg2 == null) {
            break missingViews;
         }
         missingId = 2131296491;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296492;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296515;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296536;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296537;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296569;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296568;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296570;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296593;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296594;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296612;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296613;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296694;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296744;
         ImageView resultPeg3 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg3 == null) {
            break missingViews;
         }
         missingId = 2131296745;
         ImageView resultPeg4 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg4 == null) {
            break missingViews;
         }
         missingId = 2131296746;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296747;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296764;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296879;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296880;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296881;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296908;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296911;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296912;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         // This point is reached only when every lookup succeeded. The layout root must be a
         // ScrollView, or the cast throws ClassCastException.
         ScrollView root = (ScrollView)view;
         // Argument order is three option pegs, then four result pegs.
         this.binding = new L1_2(root, optionPeg1, optionPeg2, optionPeg3, resultPeg1, resultPeg2, resultPeg3, resultPeg4);
         return root;
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}

/*
 * Holds the how-to-play screen's scroll root and its seven peg images, each passed in already
 * found, so every peg can be tinted by field name.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Views of the how-to-play screen (layout tint_preview): the three option pegs and the four result
 * pegs that TintPreviewFragment tints.
 */
public final class TintPreviewBinding {
   public final ScrollView root;
   public final ImageView optionPeg1;
   public final ImageView optionPeg2;
   public final ImageView optionPeg3;
   public final ImageView resultPeg1;
   public final ImageView resultPeg2;
   public final ImageView resultPeg3;
   public final ImageView resultPeg4;

   /**
    * Seven ImageView parameters in a row: swapping two still compiles yet tints the wrong peg, so
    * a call must follow the field order, option pegs before result pegs.
    */
   public TintPreviewBinding(ScrollView root, ImageView optionPeg1, ImageView optionPeg2, ImageView optionPeg3,
               ImageView resultPeg1, ImageView resultPeg2, ImageView resultPeg3, ImageView resultPeg4) {
      this.root = root;
      this.optionPeg1 = optionPeg1;
      this.optionPeg2 = optionPeg2;
      this.optionPeg3 = optionPeg3;
      this.resultPeg1 = resultPeg1;
      this.resultPeg2 = resultPeg2;
      this.resultPeg3 = resultPeg3;
      this.resultPeg4 = resultPeg4;
   }
}

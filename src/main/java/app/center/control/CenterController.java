/*
 * Declares show, hide, centering and animation switches for a centered view, plus a configure
 * block.
 */
package app.center.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CenterController {
    void show();

    void hide();

    void setCentered(boolean centered);

    void configure(Function1<? super CenterController, Unit> block);

    void setAnimated(boolean animated);
}

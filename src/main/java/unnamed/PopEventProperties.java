/*
 * Carries popup event fields. Each public field is tagged with AutoSensorsField, naming the
 * property key it maps to.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopEventProperties extends BaseTrackEvent {

    @AutoSensorsField(value = "action")
    public String action;
    @AutoSensorsField(value = "pop_button_element")
    public String popButtonElement;
    @AutoSensorsField(value = "pop_id")
    public String popId;
    @AutoSensorsField(value = "pop_title")
    public String popTitle;
}

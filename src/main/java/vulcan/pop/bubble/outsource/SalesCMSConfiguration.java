/*
 * A mutable holder for one sale's schedule settings: an identifier, a validity flag, a time zone,
 * start and end dates kept as strings, a duration, repeat settings and a store percentage. Every
 * field is public and each setter only assigns its field, so values can be written directly,
 * through setters, or all at once through the full constructor. Nothing here parses dates, checks
 * ranges or links the repeat fields to each other.
 */
package vulcan.pop.bubble.outsource;

public class SalesCMSConfiguration {
    public String sale_id;
    public boolean is_valid;
    public String time_zone;
    public String start_date;
    public String end_date;
    public int duration;
    public boolean repeat;
    public int repeat_type;
    public int repeat_counter;
    public int repeat_on;
    public int store_percentage;

    /**
     * Leaves every field at its Java default: strings null, ints 0 and both flags false, so a
     * caller must fill in any value it later reads.
     */
    public SalesCMSConfiguration() {

    }

    /**
     * Assigns the eleven arguments in declaration order with no checks, so a swapped pair of
     * same-typed ints or strings compiles and is stored silently.
     */
    public SalesCMSConfiguration(String sale_id, boolean is_valid, String time_zone, String start_date, String end_date, int duration, boolean repeat, int repeat_type, int repeat_counter, int repeat_on, int store_percentage) {
        this.sale_id = sale_id;
        this.is_valid = is_valid;
        this.time_zone = time_zone;
        this.start_date = start_date;
        this.end_date = end_date;
        this.duration = duration;
        this.repeat = repeat;
        this.repeat_type = repeat_type;
        this.repeat_counter = repeat_counter;
        this.repeat_on = repeat_on;
        this.store_percentage = store_percentage;
    }

    /**
     * Each setter writes only its own field and returns nothing, so calls cannot be chained.
     */
    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setRepeat_type(int repeat_type) {
        this.repeat_type = repeat_type;
    }

    public void setRepeat_counter(int repeat_counter) {
        this.repeat_counter = repeat_counter;
    }

    public void setRepeat_on(int repeat_on) {
        this.repeat_on = repeat_on;
    }

    public void setStore_percentage(int store_percentage) {
        this.store_percentage = store_percentage;
    }
}

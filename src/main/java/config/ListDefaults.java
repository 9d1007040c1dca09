package config;

import filter.HomeFilterParams;

/**
 * The filters a character list is asked with: the home filter bar's current choice
 * (filter.HomeFilterParams), and while nothing is chosen, most popular first, all genders.
 */
public enum ListDefaults {
    DEFAULTS;

    /** 1 popular, 2 newest. */
    public long defaultSort() {
        long sort = HomeFilterParams.getSort();
        return sort != 0 ? sort : 1;
    }

    /** 0 all, 1 male, 2 female. */
    public long defaultGender() {
        return HomeFilterParams.getGender();
    }
}

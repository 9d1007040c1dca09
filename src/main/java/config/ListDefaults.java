package config;

/**
 * The filters a character list starts with before the user picks any: most popular first, all
 * genders.
 */
public enum ListDefaults {
    DEFAULTS;

    /** 1 popular, 2 newest. */
    public long defaultSort() {
        return 1;
    }

    /** 0 all, 1 male, 2 female. */
    public long defaultGender() {
        return 0;
    }
}

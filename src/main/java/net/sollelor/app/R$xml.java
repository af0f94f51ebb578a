/*
 * Assigns eleven xml resource ids as int constants, 2132017152 through 2132017162, one per field
 * and rising by one in character-code order of the names. The class has no state or behavior, and
 * its private constructor prevents instantiation.
 */
package net.sollelor.app;

public final class R$xml {
  private R$xml() {}

  public static final int ando_paths = 2132017152;

  public static final int file_paths = 2132017153;

  public static final int image_share_filepaths = 2132017154;

  public static final int network_security_config = 2132017155;

  public static final int standalone_badge = 2132017156;

  public static final int standalone_badge_gravity_bottom_end = 2132017157;

  public static final int standalone_badge_gravity_bottom_start = 2132017158;

  public static final int standalone_badge_gravity_top_start = 2132017159;

  public static final int standalone_badge_offset = 2132017160;

  public static final int util_code_provider_paths = 2132017161;

  public static final int web_files_public = 2132017162;
}

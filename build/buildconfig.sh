#!/usr/bin/env bash
# Run in generate-sources: writes BuildConfig (what AGP would generate) for the app package.
set -euo pipefail
GEN_DIR=$1; APP_PKG=$2; VERSION=$3
BC=$GEN_DIR/${APP_PKG//.//}
mkdir -p "$BC"
cat > "$BC/BuildConfig.java" <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "$VERSION";
}
JAVA

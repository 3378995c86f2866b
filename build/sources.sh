#!/usr/bin/env bash
# Run in generate-sources. Copies the part of src/main/java listed in build/sources.txt (files or
# folders, relative to src/main/java) to SRC_DIR, which both compilers read, and writes BuildConfig.
set -euo pipefail
BASE=$1; SRC_DIR=$2; GEN_DIR=$3; APP_PKG=$4; VERSION=$5
rm -rf "$SRC_DIR"; mkdir -p "$SRC_DIR"
cd "$BASE/src/main/java"
{ grep -v '^[[:space:]]*\(#\|$\)' "$BASE/build/sources.txt" || true; } | while read -r path; do
  cp -r --parents "$path" "$SRC_DIR/"
done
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

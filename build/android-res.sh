#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes into
# target/classes, and runs aapt (v1) to make R.java (app + every library package)
# and the binary resources apk that Robolectric loads.
# Usage: android-res.sh <project basedir> <build directory> <app package>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_FILES=$TARGET/aar-files; AARS=$TARGET/aars; CLASSES=$TARGET/classes
RDIR=$TARGET/generated-sources/r; RES_APK=$TARGET/resources.ap_
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$AARS" "$RDIR"; mkdir -p "$AARS" "$CLASSES" "$RDIR"
res_args=(); pkgs=()
while IFS= read -r aar; do
  dir=$AARS/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$CLASSES"
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
done < <(find "$AAR_FILES" -maxdepth 1 -name '*.aar' | LC_ALL=C sort)
# test-only AARs (e.g. androidx.test:monitor pulled by Robolectric): classes only, into test-classes
mkdir -p "$TARGET/test-classes"
for aar in "$TARGET"/test-aar-files/*.aar; do
  [ -f "$aar" ] && [ ! -f "$AAR_FILES/$(basename "$aar")" ] || continue
  unzip -p "$aar" classes.jar > "$TARGET/tmp-classes.jar"
  unzip -qo "$TARGET/tmp-classes.jar" -d "$TARGET/test-classes"
  rm -f "$TARGET/tmp-classes.jar"
done
# aapt v1 (Android 10) cannot read some things that aapt2-era AARs contain:
#  - <id name="x"/> shorthand            -> <item type="id" name="x"/>
#  - format="..." on android:* attrs inside declare-styleable ("already defined")
find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class" "$TARGET/test-classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/module-info.class"
# aapt v1 rejects a forward @id/x reference when @+id/x comes later in the file
# (aapt2 does not): declare every @+id of the app and the AARs up front.
IDS=$TARGET/aapt-ids; rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" "$AARS"/*/res 2>/dev/null | sed 's#@+id/##' | LC_ALL=C sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")
# R packages that the app's files import without owning them get an R class too.
pkgs+=(com.jalmetro.filemanager.fm com.applovin.mediation.adapters.google com.inmobi.ads)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$APP_PKG\$" | grep . | LC_ALL=C sort -u | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$RDIR" --extra-packages "$extra" -F "$RES_APK"
set +x
# Robolectric (binary resources mode) reads this from the test classpath.
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$RES_APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
# Drop the copies so that a later build (after a pom change) never sees a stale AAR.
rm -rf "$AAR_FILES" "$TARGET/test-aar-files"

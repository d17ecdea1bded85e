#!/usr/bin/env bash
# Android resource + AAR step, run by exec-maven-plugin in generate-sources.
# Inputs (made by maven-dependency-plugin:build-classpath just before):
#   target/android/aars-main.txt  AAR files of compile+runtime scope, Maven classpath order
#   target/android/aars-test.txt  AAR files of all scopes
# Outputs:
#   target/android/jars/<aar>.jar  classes of each AAR (classes.jar + libs/*.jar)
#   target/android/resources.ap_   aapt2 resource APK (resources.arsc + compiled XML + manifest)
#   target/generated-sources/android-r/  R.java of every library package (ids of the one table)
#   target/test-classes/com/android/tools/test_config.properties  for Robolectric
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; FW=$3; REPO=$(cd "$4" && pwd)   # $4: ${settings.localRepository}
APP_RES=${5:-$1/src/main/res}                              # $5: the app's res/
MIN_SDK=${MIN_SDK:-21}; TARGET_SDK=${TARGET_SDK:-29}
WORK=$OUT/android
APP_PKG_DIR=com/pelrera/app            # the app's own R.java is given (src/main/java): never overwrite it
mkdir -p "$WORK" "$OUT/test-classes/com/android/tools"
rm -rf "$WORK/aars" "$WORK/gen" "$WORK/jars" "$WORK/merge" "$OUT/generated-sources/android-r"
mkdir -p "$WORK/aars" "$WORK/jars" "$WORK/gen" "$WORK/assets" "$OUT/generated-sources/android-r"

tr ':' '\n' < "$WORK/aars-main.txt" | grep -v '^$' > "$WORK/main.lst" || true
tr ':' '\n' < "$WORK/aars-test.txt" | grep -v '^$' > "$WORK/all.lst" || true
grep -vxF -f "$WORK/main.lst" "$WORK/all.lst" > "$WORK/testonly.lst" || true

RES_ARGS=(); PKGS=()
unpack() {   # $1 aar
  local aar=$1 name d pkg j tmp
  # unique name <groupId>_<file name>: artifactIds repeat across groups (e.g. two "library-2.4.aar")
  local rel=${aar#"$REPO"/}; local g; g=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
  name=${g}_$(basename "$aar" .aar); d=$WORK/aars/$name
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  # the AAR's classes as a plain jar (classes.jar, merged with libs/*.jar if it has any);
  # a gmavenplus script then points the resolved aar artifact at this jar (see pom.xml)
  if ls "$d"/libs/*.jar >/dev/null 2>&1; then
    tmp=$WORK/merge/$name; rm -rf "$tmp"; mkdir -p "$tmp"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$tmp"
    for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d "$tmp"; done
    rm -f "$tmp/META-INF/MANIFEST.MF"; (cd "$tmp" && jar cf "$WORK/jars/$name.jar" .)
  elif [ -f "$d/classes.jar" ]; then cp "$d/classes.jar" "$WORK/jars/$name.jar"
  else (cd "$d" && jar cf "$WORK/jars/$name.jar" AndroidManifest.xml); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
}
# resources: main-scope AARs only, in Maven class path order (first -S wins on duplicates)
while read -r a; do unpack "$a"; done < "$WORK/main.lst"
# test-only AARs (androidx.test:monitor, ...): classes only
RES_SAVE=("${RES_ARGS[@]}"); PKGS_SAVE=("${PKGS[@]}")
while read -r a; do unpack "$a"; done < "$WORK/testonly.lst"
RES_ARGS=("${RES_SAVE[@]}"); PKGS=("${PKGS_SAVE[@]}")

# the app's res with public.xml (ids of the given R.java) and the pinned ids declared
rm -rf "$WORK/app-res"; mkdir -p "$WORK/app-res/values"
[ -d "$APP_RES" ] && cp -r "$APP_RES/." "$WORK/app-res/"
python3 "$BASE/tools/public-xml.py" "$BASE/src/main/java/$APP_PKG_DIR/R.java" "$WORK/app-res"

# the merged manifest: here the app's own (library manifests are not merged)
cp "$BASE/src/main/AndroidManifest.xml" "$WORK/AndroidManifest.xml"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$WORK/assets/"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# aapt2 (Debian's aapt package): aapt v1 wants attr as the first type, while the given R.java has
# anim at 0x7f01 and attr at 0x7f04. Each res dir is compiled to flat files (libraries cached by name),
# then linked: a later -R overrides an earlier one, so libraries go in reverse class path order, the app last.
mkdir -p "$WORK/flat"; LINK_ARGS=(); i=0
for ((k=1; k<${#RES_ARGS[@]}; k+=2)); do
  dir=${RES_ARGS[$k]}; i=$((i+1)); flat=$WORK/flat/$(printf %03d $i)_$(basename "$(dirname "$dir")").zip
  [ -f "$flat" ] || aapt2 compile --dir "$dir" -o "$flat"
  LINK_ARGS=(-R "$flat" "${LINK_ARGS[@]}")
done
rm -f "$WORK/app.zip"; aapt2 compile --dir "$WORK/app-res" -o "$WORK/app.zip"
set -x
aapt2 link --auto-add-overlay --non-final-ids \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --manifest "$WORK/AndroidManifest.xml" \
  "${LINK_ARGS[@]}" -R "$WORK/app.zip" \
  -A "$WORK/assets" \
  -I "$FW" \
  --extra-packages "$EXTRA" \
  --java "$WORK/gen" \
  -o "$WORK/resources.ap_"
set +x
# library R classes go to the build; the app's generated R is kept only for comparison
cp -r "$WORK/gen/." "$OUT/generated-sources/android-r/"
rm -f "$OUT/generated-sources/android-r/$APP_PKG_DIR/R.java"

TC=$OUT/test-classes/com/android/tools/test_config.properties
if [ -n "${NO_TEST_CONFIG:-}" ]; then rm -f "$TC"; else   # NO_TEST_CONFIG=1: negative check only
cat > "$TC" <<PROPS
android_merged_manifest=$WORK/AndroidManifest.xml
android_merged_assets=$WORK/assets
android_resource_apk=$WORK/resources.ap_
android_custom_package=com.pelrera.app
PROPS
fi
echo "android-resources: $(wc -l < "$WORK/main.lst") main AARs, $(wc -l < "$WORK/testonly.lst") test AARs, ${#RES_ARGS[@]} res args, R for: $EXTRA"

#!/usr/bin/env bash
# Prepares the Android inputs of a plain-Maven build (run by exec-maven-plugin in generate-sources).
#   1. explodes every AAR that maven-dependency-plugin:build-classpath listed (in Maven's order)
#   2. unpacks each AAR's classes.jar + libs/*.jar into target/classes (main AARs)
#      or target/test-classes (AARs that only the test scope brings, e.g. androidx.test:monitor)
#   3. runs Debian's aapt (v1) once over the app's res + every AAR's res (--auto-add-overlay):
#      the app's R.java, the app's R.txt and the binary resources .ap_ that Robolectric loads
#   4. writes an R.java for every library package with that library's own symbols (its R.txt)
#      and the app's final ids (what AGP does); R_MODE=extra-packages makes aapt write full R
#      classes for every library package instead (simpler, ~100 MB of sources, ~10 s more javac)
#   5. writes com/android/tools/test_config.properties for Robolectric's build-system API
# Arguments: BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_RES_APK MIN_SDK TARGET_SDK
set -euo pipefail
BASEDIR=$1 BUILD=$2 PKG=$3 FRAMEWORK_RES=$4 MIN_SDK=$5 TARGET_SDK=$6
R_MODE=${R_MODE:-rtxt}

OUT=$BUILD/android
MAIN_LIST=$OUT/aars-main.txt          # written by dependency:build-classpath (includeScope=runtime)
TEST_LIST=$OUT/aars-test.txt          # written by dependency:build-classpath (includeScope=test)
GEN=$BUILD/generated-sources/aapt
TEST_RES=$BUILD/generated-test-resources/android
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
unpack_classes() { unzip -qo "$1" -d "$2"; }
# after unpacking: drop what must not sit at the root of a class directory
tidy_classes() { rm -rf "$1/module-info.class" "$1/META-INF/versions" "$1/META-INF/MANIFEST.MF"; }

# aapt v1 does not know some aapt2-era forms that newer AARs use:
#   <id name="x"/>                              -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>  (format on a framework attr)
#   outside values*: "@id/x" used before the "@+id/x" that declares it (same file) -> "@+id/x"
sanitize_res() {
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
}

rm -rf "$OUT/aars" "$OUT/assets" "$OUT/rtxt" "$GEN" "$TEST_RES"
mkdir -p "$OUT/aars" "$OUT/assets" "$OUT/rtxt" "$GEN" "$TEST_RES/com/android/tools" "$BUILD/classes" "$BUILD/test-classes"

mapfile -t MAIN_AARS < <(split "$MAIN_LIST")
mapfile -t ALL_TEST_AARS < <(split "$TEST_LIST")

explode() {  # $1 = aar, $2 = index  -> prints the exploded dir
  local d; d=$OUT/aars/$(printf '%03d' "$2")-$(basename "$1" .aar)
  mkdir -p "$d"; unzip -qo "$1" -d "$d"; echo "$d"
}

RES_ARGS=(-S "$APP_RES")
EXTRA_PKGS=()      # packages for aapt --extra-packages
LIB_R=()           # "package<TAB>R.txt" for R classes written from R.txt
i=0
for aar in "${MAIN_AARS[@]}"; do
  i=$((i+1)); d=$(explode "$aar" $i)
  [ -f "$d/classes.jar" ] && unpack_classes "$d/classes.jar" "$BUILD/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack_classes "$j" "$BUILD/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sanitize_res "$d/res"; RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -z "$p" ] || [ "$p" = "$PKG" ] && continue
  if [ "$R_MODE" = rtxt ] && [ -f "$d/R.txt" ]; then
    [ -s "$d/R.txt" ] && LIB_R+=("$p"$'\t'"$d/R.txt")    # an empty R.txt: the library uses no resources
  else
    EXTRA_PKGS+=("$p")
  fi
done

# AARs that only the test class path has (androidx.test:monitor, espresso-idling-resource, ...)
declare -A IS_MAIN=(); for aar in "${MAIN_AARS[@]}"; do IS_MAIN[$aar]=1; done
for aar in "${ALL_TEST_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  i=$((i+1)); d=$(explode "$aar" $i)
  [ -f "$d/classes.jar" ] && unpack_classes "$d/classes.jar" "$BUILD/test-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack_classes "$j" "$BUILD/test-classes"; done
done
tidy_classes "$BUILD/classes"; tidy_classes "$BUILD/test-classes"

[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$OUT/assets/"
ASSET_ARGS=(); [ -n "$(ls -A "$OUT/assets")" ] && ASSET_ARGS=(-A "$OUT/assets")
EXTRA=$( ((${#EXTRA_PKGS[@]})) && printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: - || true)

# res dirs: app first, then libraries in Maven order; with aapt v1 the first -S that has a resource wins
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" --output-text-symbols "$OUT/rtxt" -F "$OUT/resources.ap_"

# library R classes: the library's own symbol names, the app's final values
for entry in "${LIB_R[@]}"; do
  p=${entry%%$'\t'*} rtxt=${entry#*$'\t'}
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  awk -v pkg="$p" -v dropfile="$OUT/rtxt/dropped.txt" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
    { key = $2 " " $3
      if (!(key in val)) { dropped++; next }   # in the library R.txt (e.g. from an older dependency) but not in the app
      if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
      body[$2] = body[$2] "        public static final " kind[key] " " $3 " = " val[key] ";\n" }
    END {
      if (dropped) printf "%s\t%d\n", pkg, dropped >> dropfile
      print "/* generated by tools/android-prepare.sh from the library R.txt and the app R.txt */"
      print "package " pkg ";\n\npublic final class R {\n    private R() {}"
      for (t = 1; t <= n; t++) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", types[t], types[t], body[types[t]]
      print "}" }' "$OUT/rtxt/R.txt" "$rtxt" > "$dir/R.java"
done

cat > "$TEST_RES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
PROPS
[ -s "$OUT/rtxt/dropped.txt" ] && echo "android-prepare: symbols in library R.txt files but not in the app (left out): $(awk '{n+=$2} END {print n}' "$OUT/rtxt/dropped.txt"), see $OUT/rtxt/dropped.txt"
echo "android-prepare: ${#MAIN_AARS[@]} main AARs, $((i-${#MAIN_AARS[@]})) test-only AARs, R classes: app + ${#LIB_R[@]} from R.txt + $(echo -n "$EXTRA" | tr ':' '\n' | grep -c . || true) via --extra-packages"

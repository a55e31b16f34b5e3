#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied every AAR
# (direct + transitive) to target/aar-files/main/*.aar (compile/runtime scope) and target/aar-files/test/*.aar.
#  0. unzips each AAR to target/aars/<name>/{classes.jar,libs/,res/,AndroidManifest.xml,R.txt};
#  1. unzips each main AAR's classes.jar (+ libs/*.jar) into target/classes, each test AAR's into
#     target/test-classes (Maven puts those dirs first on the compile / test class paths);
#  2. runs aapt (v1, Debian) over the app manifest + app res + every main AAR's res, producing
#     target/generated-sources/r/**/R.java (app package, app module packages, AAR packages) and the
#     binary resource apk target/resources.ap_ that Robolectric loads (see test_config.properties).
#  3. assembles the sources that kotlinc and javac compile in target/sources: src/main/java and
#     stubs/main, less each path (file or folder) that build/out-of-build.txt lists.
set -euo pipefail
T="$1"; APP_PKG="$2"; EXTRA_APP_PKGS="${3:-}"
BASE="$(cd "$(dirname "$0")/.." && pwd)"

rm -rf "$T/sources"; mkdir -p "$T/sources"
cp -r "$BASE/src/main/java/." "$T/sources/"
[ -d "$BASE/stubs/main" ] && cp -r "$BASE/stubs/main/." "$T/sources/"
while read -r p; do
  case "$p" in ''|'#'*) continue ;; esac
  rm -rf "$T/sources/${p#src/main/java/}"
done < "$BASE/build/out-of-build.txt"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AARS="$T/aars"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip, but without its "caution: excluded filename not matched" chatter (exit 11 = nothing matched)
uz() { local rc=0; unzip -qo "$@" >"$T/unzip.log" 2>&1 || rc=$?; grep -v '^caution: ' "$T/unzip.log" || true
       [ "$rc" -le 1 ] || [ "$rc" -eq 11 ] || return "$rc"; }

rm -rf "$AARS"; mkdir -p "$AARS/main" "$AARS/test" "$T/classes" "$T/test-classes"
for scope in main test; do
  for a in "$T/aar-files/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d="$AARS/$scope/$(basename "$a" .aar)"
    uz "$a" -d "$d" -x 'jni/*' 'assets/*' 'aidl/*' 'proguard.txt' 'lint.jar'
    out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then uz "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'; fi
    done
  done
done

# aapt v1 does not know two forms that AARs built by aapt2-era plugins contain:
#  <id name="x"/>  -> <item type="id" name="x"/>
#  <attr format="..." name="android:y"/> inside declare-styleable -> drop the format (v1: "already defined")
find "$AARS/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

res_args=(); pkgs=()
for d in "$AARS"/main/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    res_args+=(-S "$d/res")
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

extra="$(IFS=:; echo "${pkgs[*]}")"
[ -n "$EXTRA_APP_PKGS" ] && extra="$EXTRA_APP_PKGS:$extra"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
echo "android-aars.sh: $(ls "$AARS"/main | wc -l) main AARs (${#pkgs[@]} with resources), $(ls "$AARS"/test | wc -l) test AARs; R packages: $APP_PKG:$extra"

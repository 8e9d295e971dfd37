#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin wrote
#   target/aar/main.cp : ':'-separated, ordered paths of the runtime-scope AARs (build-classpath)
#   target/aar/all.cp  : the same for test scope (= main AARs + test-only AARs)
# It
#   1. unpacks every AAR into target/aar/x/NN-name/
#   2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test-only)
#   3. runs aapt over src/main/res + every main AAR's res/ (app first = highest priority, then the AARs in
#      Maven's dependency order) -> target/generated-sources/aapt/**/R.java for the app package and for
#      every AAR package with a non-empty R.txt, and target/resources.ap_ (compiled resources + manifest)
#      (assets: every main AAR's assets/ + src/main/assets -> target/merged-assets)
#   4. writes target/test-classes/com/android/tools/test_config.properties so Robolectric loads resources.ap_
set -euo pipefail
base=$(cd "$1" && pwd)
target=$2
extra_r=${3:-}          # more packages (':'-separated) that get an R class, e.g. a common library's
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ]; then bash "$(dirname "$0")/install-android-tools.sh"
  else echo "aapt or $FRAMEWORK_RES missing: run build/install-android-tools.sh as root" >&2; exit 1; fi
fi

unz() { # unz ZIP DESTDIR [unzip options...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  [ "$(stat -c %s "$zip")" -gt 22 ] || return 0       # an empty zip (e.g. Bugly's classes.jar) is 22 bytes
  if command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$zip" "$@" -d "$dest" || [ $? = 11 ]   # 11 = "no files matched": not an error here
  else (cd "$dest" && jar xf "$zip"); fi
}

aardir=$target/aar
# Skip all work when nothing that feeds it changed since the last run (keeps incremental compiles incremental).
stamp=$aardir/prepare.stamp
state=$( { cat "$0" "$aardir/main.cp" "$aardir/all.cp" 2>/dev/null; echo "$extra_r $FRAMEWORK_RES";
           find "$manifest" "$base/src/main/res" "$base/src/main/assets" -printf '%p %T@ %s\n' 2>/dev/null | sort || true; } | sha1sum )
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$state" ] && [ -f "$target/resources.ap_" ] \
   && [ -f "$target/test-classes/com/android/tools/test_config.properties" ] && [ -d "$target/generated-sources/aapt" ]; then
  echo "android-prepare: up to date"; exit 0
fi
rm -f "$stamp"
rm -rf "$aardir/x" "$target/generated-sources/aapt" "$target/merged-assets"
mkdir -p "$aardir/x" "$target/generated-sources/aapt" "$target/classes" "$target/test-classes"

IFS=: read -r -a main_aars <<<"$(cat "$aardir/main.cp" 2>/dev/null || true)"
IFS=: read -r -a all_aars  <<<"$(cat "$aardir/all.cp" 2>/dev/null || true)"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=(-S "$base/src/main/res")
pkgs=()
n=0
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1))
  name=$(basename "$aar" .aar)
  dir=$aardir/x/$(printf '%02d' $n)-$name
  unz "$aar" "$dir"
  is_main=0
  for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && is_main=1 && break; done
  if [ $is_main = 1 ]; then out=$target/classes; else out=$target/test-classes; fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" "$out"
  done
  [ $is_main = 1 ] || continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ] && mkdir -p "$target/merged-assets" \
    && cp -r "$dir/assets/." "$target/merged-assets/"
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [[ " ${pkgs[*]} " != *" $p "* ]]; then pkgs+=("$p"); fi
  fi
done

IFS=: read -r -a more <<<"$extra_r"
for p in "${more[@]}"; do
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [[ " ${pkgs[*]} " != *" $p "* ]] && pkgs+=("$p")
done

# assets: the AARs' assets/, then the app's src/main/assets on top
[ -d "$base/src/main/assets" ] && mkdir -p "$target/merged-assets" && cp -r "$base/src/main/assets/." "$target/merged-assets/"
assets_args=()
[ -d "$target/merged-assets" ] && assets_args=(-A "$target/merged-assets")
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$target/generated-sources/aapt" \
  ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$manifest"
  echo "android_resource_apk=$target/resources.ap_"
  [ -d "$target/merged-assets" ] && echo "android_merged_assets=$target/merged-assets"
  echo "android_custom_package=$app_pkg"
} > "$cfg/test_config.properties"
echo "$state" > "$stamp"
echo "android-prepare: ${n} AARs, $(( ${#res_args[@]} / 2 )) res dirs, R for $app_pkg + ${#pkgs[@]} library packages"

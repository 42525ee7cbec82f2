#!/usr/bin/env bash
# Packs the app's resources with the AARs' ones using Debian's aapt: R for the app and for every
# library package under target/generated-sources/r, res.apk under target, and the
# test_config.properties through which Robolectric finds the manifest and res.apk.
set -euo pipefail
main=$1 aars=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
args=() packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(cat "$dir/package.txt" 2>/dev/null || true)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/res.apk" --extra-packages "$extra"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/res.apk
android_custom_package=cn.torretia.newmymvpkotlin
PROPS

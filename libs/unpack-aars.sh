#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aar-files: its classes.jar into $1/classes (this module's jar), its
# res/ into $1/aars/<name>/res for aapt, with <id name="x"/> rewritten to a form Debian's aapt reads.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar"); done
  if [ -f "$dir/res/values/values.xml" ]; then
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
  fi
  # the package name of each library, for aapt's --extra-packages
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package.txt"
done
rm -rf "$target/classes/META-INF"

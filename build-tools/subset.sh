#!/usr/bin/env bash
# Links the part of src/main/java listed in build-tools/subset.txt into the build, while the rest is mended.
set -euo pipefail
T=$1 LIST=$2
rm -rf "$T/subset" && mkdir -p "$T/subset"
cd src/main/java
while read -r p; do
  [ -z "$p" ] && continue
  find "$p" -type f | while read -r f; do
    mkdir -p "$T/subset/$(dirname "$f")"
    ln -sf "$PWD/$f" "$T/subset/$f"
  done
done < "$LIST"

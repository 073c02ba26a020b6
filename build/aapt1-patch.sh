#!/usr/bin/env bash
# Library resources written for aapt2 that Debian's aapt1 doesn't take, made plain for it.
set -u
d="$1"
# <id name="x"/> in values: aapt1 wants <item type="id" name="x"/>.
grep -rlE '<id name=' "$d" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
# A format on an android: attr inside a declare-styleable.
grep -rlE '<attr format="[^"]*" name="android:' "$d" --include='*.xml' | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
exit 0

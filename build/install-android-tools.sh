#!/usr/bin/env bash
# Installs the Debian tools the Maven build needs (run as root, e.g. from .ci/run, before mvn).
#   aapt                  - Android Asset Packaging Tool (aapt1, Android 10): compiles res/ and makes R.java
#   android-framework-res - framework-res.apk, the android.* resource table aapt links against (-I)
#   unzip                 - unpacks the AARs
set -euo pipefail
need=()
command -v aapt  >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q --no-install-recommends "${need[@]}"
fi
aapt version

#!/bin/bash
# One command for a clean checkout: installs Debian's aapt and the API 29 framework-res.apk when they
# are missing (root, apt), then runs the Maven build (AAR unpacking, aapt, javac, Robolectric tests).
# Extra arguments go to Maven, e.g. bash run-tests.sh -Dtest=JsonHelperTest
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
exec mvn -B -ntp test "$@"

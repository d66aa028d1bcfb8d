#!/usr/bin/env bash
# Starts the stand-ins (stubs/start-stand-ins.sh), builds the program when it is not built, and starts PackHub
# Station pointed at the stand-ins. Arguments are passed on to the program (Spring properties such as --server.port=...).
set -euo pipefail
cd "$(dirname "$0")"
stubs/start-stand-ins.sh
export DISPLAY=${DISPLAY:-:99}
[ -f target/packhub-station-1.0.0.jar ] || mvn -B -q -DskipTests package
exec java -Dapp.version=1.1.0 -Dbuild.version=1.1.2 -jar target/packhub-station-1.0.0.jar \
  --tallerel.apilo.url=http://127.0.0.1:8091 --tallerel.license-ms.url=http://127.0.0.1:8092 \
  --tallerel.shipx.url=http://127.0.0.1:8093 "$@"
